/*
 * Sends a push-settings request to the contact service and returns the server's wrapped true/false
 * reply unchanged.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.PushReq
import com.quavano.module.net.retrofit.resp.BaseResp

internal suspend fun openPushRequest(param: PushReq): BaseResp<Boolean> {
    return ContactApiServicesFactory.instance.getContactService().openPush(param)
}
