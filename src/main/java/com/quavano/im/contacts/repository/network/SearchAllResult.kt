package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.SearchAllReq
import com.quavano.model.contact.entity.resp.SearchAllResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The service call is passed as a lambda, so it runs only when the flow is collected. Each
 * collection sends it again.
 */
internal fun searchAllResultFlow(req: SearchAllReq): Flow<SearchAllResp> = flow {
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().searchContacts(req)
    })
}
