/*
 * Chat member settings whose fields all default to null, so callers may supply any subset.
 */
package com.quavano.model.im.model

data class PushChatMemberInfo (
    val isNotice: Boolean? = null,
    val isTop: Boolean? = null,
    val memberType: String? = null,
    val chatStatus: String? = null,
    val chatName: String? = null,
    val chatRemark: String? = null
)
