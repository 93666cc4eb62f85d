package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.ForwardSearchReq
import com.quavano.model.contact.entity.resp.ForwardSearchResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the BaseResp wrapper as is; unwrapping it to the body is left to the caller.
 */
internal suspend fun forwardSearchResultRequest(req: ForwardSearchReq): BaseResp<ForwardSearchResp> {
    return ContactApiServicesFactory.instance.getContactService().searchForward(req)
}
