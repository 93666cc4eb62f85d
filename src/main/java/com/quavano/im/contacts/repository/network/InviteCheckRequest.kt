/*
 * Sends an invite-check request to the contact service and hands back the server's wrapped reply
 * as received.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.InviteCheckReq
import com.quavano.model.contact.entity.resp.InviteCheckResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * This is a suspend function, so it must be called from a coroutine or another suspend function.
 */
internal suspend fun inviteCheckRequest(param: InviteCheckReq): BaseResp<InviteCheckResp> {
    return ContactApiServicesFactory.instance.getContactService().tryInvite(param)
}
