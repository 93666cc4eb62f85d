package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.SearchBeforeAddFriendReq
import com.quavano.model.contact.entity.resp.SearchBeforeAddFriendResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns one page wrapped in BaseResp; paging comes entirely from param, nothing defaulted here.
 */
suspend fun searchBeforeAddFriendRequest(param: SearchBeforeAddFriendReq): BaseResp<CommonPageResp<SearchBeforeAddFriendResp>> {
  return ContactApiServicesFactory.instance.getContactService().searchBeforeAddFriend(param)
}
