/*
 * Asks the contact service to invite the given phone number to register and returns its wrapped
 * text reply.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * The phone string is forwarded as given, with no formatting or checks here.
 */
internal suspend fun mobileInviteOneRequest(phone: String): BaseResp<String> {
    return ContactApiServicesFactory.instance.getContactService().inviteRegisterPhone(phone)
}
