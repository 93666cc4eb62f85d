/*
 * Pairs a more-action tab type with a display name and an Int icon, all mutable.
 */
package com.quavano.model.im.resp

import com.quavano.model.im.model.ChatInputMoreActionType

data class InputTabResp(
    var tab: ChatInputMoreActionType,
    var name: String,
    var icon: Int
)
