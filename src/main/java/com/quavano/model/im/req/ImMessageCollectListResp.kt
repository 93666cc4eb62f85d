/*
 * Holds one page of chat messages, whose list may be null, plus the offset to send for the next
 * page.
 */
package com.quavano.model.im.req

import com.quavano.model.im.resp.ImChatMsgModel

data class ImMessageCollectListResp(
    /**
     * 下一页要使用的offset起始值
     */
    val nextOffset: Long,
    /**
     * 服务器接收此包的北京时间格式的时间字符串
     */
    val requestTime: String,
    /**
     * 单页查询结果记录
     */
    val list: List<ImChatMsgModel>?
)
