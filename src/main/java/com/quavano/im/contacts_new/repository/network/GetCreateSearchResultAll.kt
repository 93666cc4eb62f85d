package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.req.CreateSearchReq
import com.quavano.model.contact.entity.resp.CreateSearchResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Emits one search result per collect; flowOn runs the request on IO, off the collector's thread.
 */
fun getCreateSearchResultALL(param: CreateSearchReq)= flow<CreateSearchResp> {
    emit(HttpRequestManager.baseClient.requestData {
        ContactNewApiServicesFactory.getContactNewService().search(param) })
}.flowOn(Dispatchers.IO)
