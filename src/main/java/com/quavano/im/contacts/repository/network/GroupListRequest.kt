package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupReq
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * The result stays wrapped in BaseResp; requestData in groupListFlow strips it down to the
 * CommonPageResp.
 */
internal suspend fun groupListRequest(req: GroupReq): BaseResp<CommonPageResp<MyGroupResp>> {
    return ContactApiServicesFactory.instance.getContactService().pageGroups(req)
}
