package com.quavano.model.circle.entity.resp

/**
 * 消息通知列表；nextOffset 为下一页的偏移量，"-1" 表示没有更多
 */
data class TrendNoticeResp(val list: List<NoticeResp>?, val nextOffset: String?)
