package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.RecentContactReq
import com.quavano.model.contact.entity.resp.RecentContactsResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs only when collected, and again on every collection.
 */
fun getRecentContactList(
    param: RecentContactReq,
): Flow<CommonPageResp<RecentContactsResp>> = flow {
    val ret = HttpRequestManager.instance.requestData {
        recentContactRequest(param)
    }
    emit(ret)
}
