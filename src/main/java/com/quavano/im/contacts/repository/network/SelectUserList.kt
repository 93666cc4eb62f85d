package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.SelectUserReq
import com.quavano.model.contact.entity.resp.SelectUserPageResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the raw BaseResp without HttpRequestManager, so the caller must unwrap it.
 */
internal suspend fun selectUserListRequest(req: SelectUserReq): BaseResp<SelectUserPageResp> {
    return ContactApiServicesFactory.instance.getContactService().pageDeptUsers(req)
}
