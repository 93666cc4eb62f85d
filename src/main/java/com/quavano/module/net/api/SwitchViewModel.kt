/*
 * Each public method starts a BaseApiManager request, passes the chained call to manageCall and
 * writes the success value into LiveData that screens observe. Tenants and enterprises stay here.
 * Version info is forwarded to the UpgradeManager singleton instead. switchEnterprise also turns
 * one HTTP error code into a switch result.
 */
package com.quavano.module.net.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.model.base.BaseEntVO
import com.quavano.model.personal.Tenant
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchHttpError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class SwitchViewModel : BaseViewModel() {
    /**
     * Only this class writes the list; tenantList exposes the same object typed as read-only
     * LiveData.
     */
    private var tenants = MutableLiveData<MutableList<Tenant>>()
    val switchResult = MutableLiveData<Any?>()
    val enterprises = MutableLiveData<List<BaseEntVO>>()
    val tenantList: LiveData<MutableList<Tenant>> = tenants

    fun appAcquireTenantFranchiseList(name: String) {
        manageCall(
            BaseApiManager
                .appAcquireTenantFranchiseByName(name)
                .onSuccess {
                    // Copies the response into a new mutable list so tenantList keeps its
                    // MutableList type.
                    tenants.value = it.toMutableList()
                }
                .observeError {

                }
        )
    }

    fun getEnterpriseList() {
        manageCall(
            BaseApiManager.getEnterpriseList().onSuccess {
                enterprises.value = it
            }.observeError { }
        )
    }

    fun getNewVersion() {
        manageCall(BaseApiManager.getNewVersion().onSuccess {
            UpgradeManager.instance.setConfig(it)
        }.observeError { })
    }

    fun switchEnterprise(enterpriseId: String) {
        manageCall(
            BaseApiManager
                .switchEnterprise(enterpriseId)
                .onSuccess {
                    switchResult.value = it
                }
                .catchHttpError {
                    // An error with code 10000 is passed on as the switch result as well
                    if (it.code == 10000) {
                        // switchResult is typed Any? so that it can carry either the success
                        // payload or this error object.
                        switchResult.value = it
                    }
                }
                .observeError {
                }
        )

    }
}
