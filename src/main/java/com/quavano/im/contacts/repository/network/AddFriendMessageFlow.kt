package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.AddFriendMessageReq
import kotlinx.coroutines.flow.flow

/**
 * 添加好友 请求消息
 * */
internal fun addFriendMessage(param: AddFriendMessageReq) = flow {
    // Cold flow: the request runs only on collection, once per collector.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().addFriendMessageRequest(param)
    })
}
