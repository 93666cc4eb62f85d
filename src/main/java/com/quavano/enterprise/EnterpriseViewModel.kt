/*
 * Wraps the enterprise and tenant API calls for the UI: each public method starts a request
 * through manageCall, chains a success handler and optional error handlers, and writes the outcome
 * into a private mutable LiveData that observers read through its read-only view. Switching
 * tenants takes two requests: after a switch succeeds, acquirePresentTenantInfo fetches the
 * current tenant and stores it in WygUserManager, while an API error raises the switch-failed
 * flag. Two different list requests write the same tenants field, so the last one to finish sets
 * what observers see.
 */
package com.quavano.enterprise

import androidx.lifecycle.LiveData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.quavano.enterprise.api.EnterpriseApiManager
import com.quavano.model.enterprise.body.AddEnterpriseReq
import com.quavano.model.enterprise.body.CreateEnterpriseReq
import com.quavano.model.enterprise.body.InviteRegisterReq
import com.quavano.model.enterprise.body.SearchEnterpriseReq
import com.quavano.model.enterprise.body.WeixinReq
import com.quavano.model.enterprise.dto.InviteRegisterResp
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.login.dto.SearchEnterpriseResp
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchApiError
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.util.livedata.UnStickLiveData

class EnterpriseViewModel : BaseViewModel() {
    /**
     * Written by both appAcquireTenantFranchiseList and getEnterpriseList, so the two lists
     * overwrite each other rather than merge.
     */
    private var tenants = MutableLiveData<List<Tenant>>()
    /**
     * Only ever set to true in this class and never reset, so a second failure posts the same
     * value again.
     */
    private var switchFailedState = MutableLiveData<Boolean>()
    private val inviteResult = UnStickLiveData<InviteRegisterResp>()
    private val createdEnterpriseName = UnStickLiveData<String>()
    private val addEnterpriseResult = UnStickLiveData<Pair<Int, String>>()
    private val searchResult = MutableLiveData<SearchEnterpriseResp>()
    private val weixinCheckState = MutableLiveData<Boolean>()
    private val changePathResult = MutableLiveData<ChangePathResp>()

    /**
     * The public views are typed as LiveData, so callers can observe results but only the methods
     * here can change them.
     */
    val tenantsView: LiveData<List<Tenant>> = tenants
    val switchFailedView: LiveData<Boolean> = switchFailedState
    val inviteResultView: LiveData<InviteRegisterResp> = inviteResult
    val createdEnterpriseNameView: LiveData<String> = createdEnterpriseName
    val addEnterpriseResultView: LiveData<Pair<Int, String>> = addEnterpriseResult
    val searchResultView: LiveData<SearchEnterpriseResp> = searchResult
    val weixinCheckView: LiveData<Boolean> = weixinCheckState
    val changePathResultView: LiveData<ChangePathResp> = changePathResult


    fun inviteRegister(inviteRegisterReq: InviteRegisterReq) {
        manageCall(
            EnterpriseApiManager.instance.inviteRegister(
                inviteRegisterReq
            ).onSuccess {
                inviteResult.value = it
            }.catchApiError {
                // Only errors passed to catchApiError show a toast, and nothing appears when the
                // error carries no message.
                it.message?.let { message -> ToastUtils.showShort(message) }
            }
        )
    }

    fun switchTenant(tenantId: String) {
        manageCall(
            EnterpriseApiManager.instance.switchTenant(tenantId)
                .onSuccess {
                    // The tenant held in WygUserManager updates only after both the switch and
                    // this second request succeed.
                    acquirePresentTenantInfo()
                }.observeError {
                }.observeApiError {
                    // The observeError block above is empty, so only errors reaching
                    // observeApiError mark the switch as failed.
                    switchFailedState.value = true
                }
        )
    }


    fun switchTenantResult(tenantId: String) {
        manageCall(
            EnterpriseApiManager.instance.switchTenantResult(tenantId)
                .onSuccess {
                    // Same flow as switchTenant but through the switchTenantResult request, so it
                    // ends in the same tenant refresh or failure flag.
                    acquirePresentTenantInfo()
                }.observeError {
                }.observeApiError {
                    switchFailedState.value = true
                }
        )
    }

    fun acquirePresentTenantInfo() {
        manageCall(
            EnterpriseApiManager.instance.acquirePresentTenantInfo().onSuccess {
                // The result goes straight to WygUserManager and no LiveData here is updated, and
                // the empty observeError block drops any failure.
                WygUserManager.instanceLazy.setTenant(it)
            }.observeError {}
        )
    }


    fun addEnterprise(index: Int, addEnterpriseReq: AddEnterpriseReq) {
        manageCall(
            EnterpriseApiManager.instance.addEnterprise(addEnterpriseReq)
                .onSuccess {
                    // The caller's index is echoed back so the UI can tell which entry was added,
                    // for example index 3 with a null response emits (3, "").
                    addEnterpriseResult.value = Pair(index, it.orEmpty())
                }.observeError {
                    it.message?.let { message -> ToastUtils.showShort(message) }
                }
        )
    }


    fun appAcquireTenantFranchiseList() {
        manageCall(
            EnterpriseApiManager.instance.appAcquireTenantFranchiseList()
                .onSuccess {
                    // A null list becomes an empty list, so observers never receive null from this
                    // request.
                    tenants.value = it.orEmpty().toMutableList()
                }.observeError { }
        )
    }


    fun checkWeixin(req: WeixinReq) {
        manageCall(
            EnterpriseApiManager.instance.checkWeixin(req).onSuccess {
                // Success posts true and any error seen by observeError posts false, so observers
                // get an answer either way.
                weixinCheckState.value = true
            }.observeError {
                weixinCheckState.value = false
            }
        )
    }


    fun createEnterprise(createEnterpriseReq: CreateEnterpriseReq) {
        manageCall(
            EnterpriseApiManager.instance.createEnterprise(createEnterpriseReq)
                .onSuccess {
                    // The emitted name comes from the request, not from the server response.
                    createdEnterpriseName.value = createEnterpriseReq.name
                }.catchApiError {
                    it.message?.let { message -> ToastUtils.showShort(message) }
                }
        )
    }

    fun getChangeFilePath() {
        manageCall(
            EnterpriseApiManager.instance.getChangeFilePath().onSuccess {
                // On error the value is set to null, so observers must treat null as a failed
                // lookup.
                changePathResult.value = it
            }.observeError { changePathResult.value = null }
        )
    }


    fun getEnterpriseList() {
        manageCall(
            EnterpriseApiManager.instance.acquireTenantList().onSuccess {
                tenants.value = it.orEmpty().toMutableList()
            }.observeError {

            }
        )
    }

    fun getEnterpriseSearchResult(searchEnterpriseReq: SearchEnterpriseReq) {
        manageCall(
            EnterpriseApiManager.instance.pageAllEnterprise(searchEnterpriseReq).onSuccess {
                // No error handler is attached, so on failure searchResult keeps its previous
                // value.
                searchResult.value = it
            }
        )
    }

    /**
     * 点击企业上报APP埋点: the enterprise whose certification the user opens is reported to the
     * analytics service.
     */
    fun setEnterpriseReportBury(tenantId: String?) {
        // When tenantId is null, JSONObject.put removes the key, so the event is sent without a
        // tenantId property.
        SensorsDataAPI.sharedInstance().track("EnterpriseCertifyClick", JSONObject().put("tenantId", tenantId))
    }
}
