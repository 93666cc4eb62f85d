/*
 * Shared empty callback that takes a chat message model and ignores it.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.resp.ImChatMsgModel

internal val ChatModelNoOp: (ImChatMsgModel) -> Unit = {}
