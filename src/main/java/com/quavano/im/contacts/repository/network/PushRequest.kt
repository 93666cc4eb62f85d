package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.PushReq
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 网络请求数据
 */
internal suspend fun pushRequest(param: PushReq): BaseResp<Boolean> {
    // The whole PushReq goes out unchanged, and the Boolean reply stays inside the wrapper.
    return ContactApiServicesFactory.instance.getContactService().updatePushStatus(param)
}
