/*
 * Every field is nullable; both flags default to true, and channel and group id default to null.
 */
package com.quavano.model.im.req

data class ImArtcTokenReq(
    var channel: String? = null,
    val imGroupId: String? = null,
    val isCreateChannel: Boolean? = true, //是否创建频道
    val isSingle: Boolean? = true, // 是否单聊
)
