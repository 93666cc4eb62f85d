package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.req.F2FGroupReq
import com.quavano.model.contact.entity.resp.F2FGroupResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

/**
 * Each of the three calls builds an F2FGroupReq carrying the current imUserId and registers the
 * request with manageCall. It then publishes the outcome to one private MutableLiveData, which
 * observers see only through its read-only LiveData alias.
 */
class F2FGroupViewModel : BaseViewModel() {

    /**
     * Set to true on success and to false by either error handler in saveRandom; it keeps the last
     * result until a later save reports.
     */
    private val randomSaved = MutableLiveData<Boolean>()
    val randomSavedData: LiveData<Boolean> = randomSaved

    private val enteredGroupId = MutableLiveData<String>()
    val enteredGroupIdData: LiveData<String> = enteredGroupId

    /**
     * Holds null after a failed groupF2FList, so observers must treat null as a failure rather
     * than as an empty result.
     */
    private val f2fGroupList = MutableLiveData<List<F2FGroupResp>>()
    val f2fGroupListData: LiveData<List<F2FGroupResp>> = f2fGroupList


    fun saveRandom(random: String, longitude: String?, latitude: String?) {
        val req = F2FGroupReq(
            random = random,
            longitude = longitude,
            latitude = latitude,
            imUserId = WygUserManager.instanceLazy.imUserId
        )
        manageCall(
            HttpRequestManager.instance.saveRandom(req).onSuccess {
                randomSaved.value = true
            }.observeError {
                randomSaved.value = false
            }.observeApiError {
                randomSaved.value = false
            }
        )
    }

    fun groupF2FList(random: String, longitude: String?, latitude: String?) {
        val req = F2FGroupReq(
            random = random,
            longitude = longitude,
            latitude = latitude,
            imUserId = WygUserManager.instanceLazy.imUserId
        )
        manageCall(
            HttpRequestManager.instance.groupF2FList(req).onSuccess {
                // The server's list replaces the previous one entirely; nothing is merged.
                f2fGroupList.value = it
            }.observeError {
                f2fGroupList.value = null
            }
        )
    }

    /**
     * 根据f2fGroupId进入面对面群组，成功时发布返回的字符串，失败时发布空字符串
     *
     * @param f2fGroupId 群id
     */
    fun enterGroup(f2fGroupId: String) {
        // Only the group id and user id are set here; random and the coordinates keep the
        // request's default values.
        val req = F2FGroupReq(
            f2fGroupId = f2fGroupId,
            imUserId = WygUserManager.instanceLazy.imUserId
        )
        manageCall(
            HttpRequestManager.instance.enterGroup(req).onSuccess {
                enteredGroupId.value = it
            }.observeError {
                enteredGroupId.value = ""
            }
        )
    }
}
