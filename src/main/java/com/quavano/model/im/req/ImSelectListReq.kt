package com.quavano.model.im.req

/**
 * Im消息模块。首页获取所有回话里面的数据
 */
data class ImSelectListReq(
    val imUserId: String? = null,// 可选，对于添加上去的伙伴，则为创建人的id
    val imGroupId: String? = null,
    val bpUserId: String? = null// 项目经理用户id
)
