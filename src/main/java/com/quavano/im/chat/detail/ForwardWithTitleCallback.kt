/*
 * When confirmed, forwards the captured messages through ChatActivity.forwardWithTitle, passing
 * their ids, a title made of the given title plus a fixed suffix, and the activity's conversation
 * id.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.resp.ImChatMsgModel

internal class ForwardWithTitleCallback(
    private val activity: ChatActivity,
    private val forwardTransformList: List<ImChatMsgModel>,
    private val title: String
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // Null ids and a null conversation id become empty strings. The last flag is false
            // only for exactly one message, so a list of 3 or 0 messages gives true.
            ChatActivity.forwardWithTitle(
                activity,
                forwardTransformList.map { it.id ?: "" },
                "${title}的聊天记录",
                ChatActivity.getConversationId(activity).orEmpty(),
                forwardTransformList.size != 1
            )
        }
    }
}
