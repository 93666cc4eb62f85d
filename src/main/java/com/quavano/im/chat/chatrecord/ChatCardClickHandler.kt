/*
 * Handles a tap on a card in the chat record search screen and picks one of three actions from the
 * fragment's flags. In record mode it opens the chat at the message's sequence. In chat mode it
 * forwards the message, unless the message was retracted. In any other mode it opens the collected
 * message's detail.
 */
package com.quavano.im.chat.chatrecord

import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse
import app.routes.ImRoutes

class ChatCardClickHandler(
    private val fragment: ChatSearchRecordFragment,
    private val model: ImChatMsgModel,
) : (ImCardInfoResp) -> Unit {
    override fun invoke(it: ImCardInfoResp) {
        // isRecord is checked before formChat, so a fragment with both flags set opens the chat
        // instead of forwarding.
        if (fragment.isRecord) {
            //系统只要传了type，就是单聊还是群聊，如果是群聊，groupId
            val (chatId, chatType) = fragment.searchViewModel.groupId.orEmpty().let { groupId ->
                if (groupId.isEmpty())
                    Pair(fragment.searchViewModel.friendId, ChatType.CHAT.name)
                else
                    Pair(fragment.searchViewModel.groupId, ChatType.GROUP.name)
            }
            ImRoutes.ChatRoute.buildPostcard(chatId, chatType, "", positionSequence = model.sequence).navigation()
        } else if (fragment.formChat) {
            // A retracted message only shows a toast and is not forwarded.
            if (model.isRetract.booleanOrFalse()) ToastUtils.showShort("收藏消息已撤回")
            else fragment.showForwardDialog(model)
        } else {
            ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
        }
    }
}
