package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.ImSearchAllReq
import com.quavano.model.contact.entity.resp.ImSearchAllResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected, and each collector triggers its own searchHome call.
 */
fun getIMSearchAllResult(param: ImSearchAllReq): Flow<ImSearchAllResp?> = flow {
    val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().searchHome(param) }
    emit(result)
}
