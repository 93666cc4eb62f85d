/*
 * Runs the contact service's listF2FGroups call through HttpRequestManager.requestData and emits
 * its single result into the collecting flow.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.F2FGroupReq
import com.quavano.model.contact.entity.resp.F2FGroupResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * The element type is nullable, so collectors must handle a null list.
 */
internal suspend fun FlowCollector<List<F2FGroupResp>?>.emitF2FGroups(req: F2FGroupReq) =
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().listF2FGroups(req)
    })
