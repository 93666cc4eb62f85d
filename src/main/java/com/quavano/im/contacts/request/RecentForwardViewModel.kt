/*
 * Fetches recent forward targets, paged recent contacts and a check-and-create result, and
 * publishes each reply on its own LiveData. Each method builds a request with the current IM user
 * id and passes the call to manageCall. A success writes the data and an error writes null. The
 * three streams share no state, so they can be called in any order.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.CheckAndCreateReq
import com.quavano.model.contact.entity.req.RecentContactReq
import com.quavano.model.contact.entity.req.RecentForwardReq
import com.quavano.model.contact.entity.resp.CheckAndCreateResp
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.contact.entity.resp.RecentForwardResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class RecentForwardViewModel : BaseViewModel() {
    /**
     * These private holders are written only by the callbacks below, and the public fields expose
     * them read-only.
     */
    private val forwardPages = MutableLiveData<CommonPageResp<RecentForwardResp>>()
    private val contactPages = MutableLiveData<CommonPageResp<RecentContactsResp>>()
    private val checkAndCreateResult = MutableLiveData<CheckAndCreateResp?>()

    val forwardPageData: LiveData<CommonPageResp<RecentForwardResp>> = forwardPages
    val contactPageData: LiveData<CommonPageResp<RecentContactsResp>> = contactPages
    val checkAndCreateData: LiveData<CheckAndCreateResp?> = checkAndCreateResult

    /**
     * The page is fixed at 1 and the size at 10, so repeated calls reload the same first page.
     */
    fun loadRecentForwardList() {
        manageCall(
            HttpRequestManager.getRecentForwardList(
                RecentForwardReq(
                    "ANDROID",
                    WygUserManager.getInstanceLazy().getImUserId(),
                    "",
                    1,
                    10,
                    null
                )
            ).onSuccess { data -> forwardPages.value = data }
                .observeError { forwardPages.value = null })
    }

    /**
     * Each reply replaces the previous page, so an observer that wants a growing list must merge
     * the pages itself.
     */
    fun loadRecentContacts(page: Int) {
        manageCall(
            HttpRequestManager.getRecentContactList(
                RecentContactReq(
                    null,
                    WygUserManager.getInstanceLazy().getImUserId(),
                    "",
                    page,
                    20
                )
            ).onSuccess { data -> contactPages.value = data }
                .observeError { contactPages.value = null }
        )
    }


    /**
     * Only the group id and receiver id lists are filled in, and the other request fields are sent
     * as null.
     */
    fun checkAndCreate(
        groupIdList: ArrayList<String>,
        receiverIdList: ArrayList<String>
    ) {
        manageCall(
            HttpRequestManager.checkAndCreate(
                CheckAndCreateReq(
                    null,
                    null,
                    groupIdList,
                    null,
                    receiverIdList,
                    null
                )
            ).onSuccess { data -> checkAndCreateResult.value = data }
                .observeError { checkAndCreateResult.value = null }.observeApiError {
                    // Both error handlers write null, so observers cannot tell the two kinds of
                    // failure apart.
                    checkAndCreateResult.value = null
                })
    }
}
