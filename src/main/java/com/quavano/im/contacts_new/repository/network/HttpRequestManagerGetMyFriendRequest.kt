package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyFriendNewReq
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.module.net.retrofit.resp.BaseResp

/*
* 查询好友
* */
suspend fun myFriendRequest(
    req: MyFriendNewReq
): BaseResp<CommonPageResp<MyFriendResp>> {
    // Returns the BaseResp wrapper as received; the page of friends inside it is not read here.
    return ContactNewApiServicesFactory.instance.getContactNewService().myFriend(req)
}
