/*
 * Runs app-center requests through manageCall and puts each successful result into a LiveData that
 * the UI observes. The list and search calls end in empty error handlers, so on failure those
 * LiveData keep their old values.
 */
package com.quavano.appcenter

import androidx.lifecycle.MutableLiveData
import com.quavano.appcenter.api.AppCenterApiManager
import com.quavano.model.appcenter.body.SaveAppBody
import com.quavano.model.appcenter.response.AppCenterVO
import com.quavano.model.appcenter.response.AppItemVO
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class AppCenterViemModel : BaseViewModel() {

    val appItemsLiveData = MutableLiveData<List<AppItemVO>>()
    val iconLiveData = MutableLiveData<WygIconVo>()

    val appCenterLiveData = MutableLiveData<AppCenterVO>()

    fun getAppCenterList(userId: String) {
        manageCall(
            AppCenterApiManager.getAppCenterList(userId)
            .onSuccess {
                // LiveData.setValue throws when called off the main thread, so this callback must
                // run on the main thread.
                appCenterLiveData.value = it
            }
            .observeError {

            })
    }

    fun searchApplication(usearchName: String) {
        manageCall(
            AppCenterApiManager.searchApplication(usearchName).onSuccess {
                // A new search replaces the whole list. A failed search leaves the previous
                // results in place.
                appItemsLiveData.value = it
            }.observeError {

            })
    }

    fun saveApplication(body: SaveAppBody,wygIconVo:WygIconVo) {
       manageCall(
           AppCenterApiManager.saveApplication(body).onSuccess {
               // Publishes the icon the caller passed in, not the response body, and only once the
               // save has succeeded.
               iconLiveData.value = wygIconVo
           })
    }
}
