package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.MobileFriendReq
import com.quavano.model.contact.entity.resp.MobileFriendPageResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 网络请求数据
 */
internal suspend fun mobileFriendRequest(req: MobileFriendReq): BaseResp<MobileFriendPageResp?> {
    // The wrapper is returned as received, and its page payload may be null, so callers must
    // handle that.
    return ContactApiServicesFactory.instance.getContactService().listMobileFriends(req)
}
