package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.PushReq
import kotlinx.coroutines.flow.flow

/**
 * [关闭/开启]消息推送网络数据请求转换
 */
internal fun downPush(param: PushReq) = flow {
    // The service is looked up inside the lambda on each collection, not at call time.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().shutdownPush(param)
    })
}
