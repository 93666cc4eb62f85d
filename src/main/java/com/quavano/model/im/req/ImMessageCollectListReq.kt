package com.quavano.model.im.req

/**
 * offset may be null, and type holds the codes 0, 1 or 2 as a string.
 */
data class ImMessageCollectListReq(
    /**
     * 搜索关键字
     */
    val keyword: String,
    /**
     * 查询总数
     */
    val limit: Int,
    /**
     * 查询起始位置
     */
    val offset: Long?,
    /**
     * 收藏列表类型
     * 0 全部聊天记录
     * 1 我已加入的群聊
     * 2 本人与他人聊天
     */
    val type: String
)
