package com.quavano.im.chat.vm

import com.quavano.model.im.req.ImPositionMessageReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 根据消息定位处理成功 res=List<ImChatMsgModel>
 */
internal class ImViewModelPositionMessageHandler(private val isPositionMsg: Boolean?, private val imPositionMessageReq: ImPositionMessageReq, private val viewModel: ImViewModel) {
    /**
     * A null list skips both markers but is still posted (as an empty one), paired with isAt.
     */
    suspend operator fun invoke(it: List<ImChatMsgModel>?) {
        if (isPositionMsg.booleanOrFalse) {
            // Only the first message gets the flag; a null isPositionMsg counts as false.
            it?.get(0)?.isPositionMessage = true
        }
        // The first message is marked last unread only when the jump is not an @ jump.
        if (!imPositionMessageReq.isAt) it?.get(0)?.isLastUnread = true
        viewModel.chatMsgListResult.value = Pair(it.orEmpty(), imPositionMessageReq.isAt)
    }
}
