/*
 * Maps a chat message to an item layout id, testing for a stranger tip before testing for an own
 * message, so a tip message never reaches the outgoing or incoming branches.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType

// Picks the item layout: tip messages first, then own (outgoing) messages, otherwise incoming ones.
internal val ChatMsgAddTypeResolver: (ImChatMsgModel, Int) -> Int = { addType, _ ->
    when {
        // A missing content type falls back to the UN_SUPPORT name, and tip layouts get no retract
        // flag.
        isStrangerTipMsg(addType) -> getTipsMsgLayout(
            addType.contentType ?: MsgContentType.UN_SUPPORT.name,
            addType.applyType
        )

        // A null retract flag counts as not retracted, here and in the incoming branch below.
        isSelfMsg(addType) -> getOutcomingMsgLayout(
            addType.contentType ?: MsgContentType.UN_SUPPORT.name,
            addType.applyType,
            addType.isRetract ?: false
        )

        else -> getIncomingMsgLayout(
            addType.contentType ?: MsgContentType.UN_SUPPORT.name,
            addType.applyType,
            addType.isRetract ?: false
        )
    }
}
