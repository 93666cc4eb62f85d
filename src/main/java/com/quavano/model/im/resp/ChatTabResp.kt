/*
 * Mutable chat search tab: label, nullable count defaulting to 0, unselected initially.
 */
package com.quavano.model.im.resp

import com.quavano.model.im.req.ChatSearchEnum

data class ChatTabResp(
    var tab: ChatSearchEnum,
    var name: String?,
    var count: Int? = 0,
    var select: Boolean = false,
)
