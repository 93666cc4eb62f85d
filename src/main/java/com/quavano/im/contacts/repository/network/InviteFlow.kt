/*
 * Sends the invite check request to the contact service's inviteRequest call via
 * HttpRequestManager.requestData and emits the one result downstream.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.InviteCheckReq
import com.quavano.model.contact.entity.resp.InviteCheckResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call emits exactly once, and the emitted value may be null.
 */
internal suspend fun FlowCollector<InviteCheckResp?>.emitInviteCheck(req: InviteCheckReq) =
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().inviteRequest(req)
    })
