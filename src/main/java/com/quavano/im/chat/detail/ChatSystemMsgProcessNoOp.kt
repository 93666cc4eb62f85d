/*
 * Empty callback that takes a system message process request and an Int, ignoring both.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.req.ImSystemMsgProcessReq

internal val ChatSystemMsgProcessNoOp: (ImSystemMsgProcessReq, Int) -> Unit = { _, _ -> }
