package com.quavano.model.im.req

/**
 * Only channel is required; updateGroupChat defaults to false, so a new group is created.
 */
data class ImChatCreateReq(
    val channel: String,//ANDROID末尾英文
    val groupIdList: List<String>?,//群组数组(创建群组消息 必填)
    val privateGroupId: String?,//二人或多人群组Id(发表消息必填)
    val receiverIdList: List<String>?,//接收者编号数组
    val updateGroupChat: Boolean = false//是否获取打开已存在群组 默认创建新群组false true是打开已存在私聊
)
