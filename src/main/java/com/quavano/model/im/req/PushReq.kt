package com.quavano.model.im.req

/**
 * @param userId 客服用户
 */
data class PushReq(
    // 客服可用app
    var appId:String?,
    // 客服可用userId 不为空，为坐席预选
    var userId:String?
)
