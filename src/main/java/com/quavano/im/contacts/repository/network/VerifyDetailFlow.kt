/*
 * Loads one request's detail by id through getRequestDetail, wrapped in
 * HttpRequestManager.requestData, and emits it to the collector.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.resp.VerifyDetailResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * requestId is passed to the service unchanged.
 */
internal suspend fun FlowCollector<VerifyDetailResp?>.emitVerifyDetail(requestId: String) =
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().getRequestDetail(requestId)
    })
