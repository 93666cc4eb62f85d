/*
 * When confirmed, hands the activity and the captured message list to
 * ChatActivity.shareChatMessages; declining does nothing.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.resp.ImChatMsgModel

internal class ShareChatCallback(
    private val activity: ChatActivity,
    private val forwardTransformList: List<ImChatMsgModel>
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            ChatActivity.shareChatMessages(activity, forwardTransformList)
        }
    }
}
