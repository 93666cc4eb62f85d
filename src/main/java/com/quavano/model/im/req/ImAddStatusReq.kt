/*
 * Holds an avatar, reply content and optional name; isAutoReply defaults to false when omitted.
 */
package com.quavano.model.im.req

data class ImAddStatusReq(
    var avatar: String,
    var replyContent: String,
    var name: String?,
    var isAutoReply: Boolean = false, //是否自动回复
)
