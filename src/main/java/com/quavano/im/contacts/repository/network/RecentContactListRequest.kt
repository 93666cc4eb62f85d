package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.RecentContactReq
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 网络请求数据
 */
internal suspend fun recentContactListRequest(param: RecentContactReq): BaseResp<CommonPageResp<RecentContactsResp>> {
    // The whole param is passed through unchanged, and the reply holds one CommonPageResp page,
    // not the full list.
    return ContactApiServicesFactory.instance.getContactService().pageRecentContacts(param)
}
