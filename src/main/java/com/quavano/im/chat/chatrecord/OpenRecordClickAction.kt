/*
 * Handles taps on a record item. Outside search mode, the message is forwarded when formChat is
 * set, and its collect detail page opens otherwise. In search mode, taps do nothing.
 */
package com.quavano.im.chat.chatrecord

import com.drake.brv.BindingAdapter
import com.quavano.model.im.resp.ImChatMsgModel
import app.routes.ImRoutes
import kotlin.Unit

class OpenRecordClickAction(
    private val fragment: ChatRecordLinkFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 非搜索状态下点击：来自聊天时转发该消息，否则打开详情页。
        when {
            !fragment.recordSearch && fragment.formChat -> {
                fragment.showForwardDialog(holder.getModel<ImChatMsgModel>())
            }

            !fragment.recordSearch -> {
                val model = holder.getModel<ImChatMsgModel>()
                ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
            }
        }
    }
}
