package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.FriendInfoReq
import com.quavano.model.contact.entity.resp.FriendInfoResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the raw BaseResp envelope; friendInfoFlow unwraps it through
 * HttpRequestManager.requestData.
 */
internal suspend fun friendInfoRequest(req: FriendInfoReq): BaseResp<FriendInfoResp> {
    return ContactApiServicesFactory.instance.getContactService().getFriendDetail(req)
}
