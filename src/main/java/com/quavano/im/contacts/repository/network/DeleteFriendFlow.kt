package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.DeleteFriendReq
import kotlinx.coroutines.flow.flow

/**
 * deleteFriend数据请求转换
 */
internal fun deleteFriend(param: DeleteFriendReq) = flow {
    // Cold flow: nothing is sent until collected, and each collection repeats the request.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().deleteFriend(param)
    })
}
