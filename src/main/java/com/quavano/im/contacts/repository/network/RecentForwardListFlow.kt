package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.RecentForwardReq
import com.quavano.model.contact.entity.resp.RecentForwardResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one page per collection, only after the request returns; nothing is sent before a
 * collector subscribes.
 */
fun getRecentForwardList(
    param: RecentForwardReq,
): Flow<CommonPageResp<RecentForwardResp>> = flow {
    val ret = HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().pageRecentForwards(param)
    }
    emit(ret)
}
