/*
 * Builds the long-press action for an incoming share card. When invoked, it reports the message,
 * the card's container layout as the anchor view, the holder's position and a true flag to the
 * supplied callback.
 */
package com.quavano.im.chat.detail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemChatShareIncomingBinding
import com.quavano.model.im.resp.ImChatMsgModel

/**
 * 对方分享卡片：长按整卡触发 onItemContainerLongClick。
 *
 * 为普通类：需要 holder、binding、model、回调。
 */
class ShareCardLongClickAction(
    private val onItemContainerLongClick: (ImChatMsgModel, View, Int, Boolean) -> Unit,
    private val model: ImChatMsgModel,
    private val binding: ImItemChatShareIncomingBinding,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {
    override fun invoke() {
        val clMsgContainer: ConstraintLayout = binding.clMsgContainer
        // layoutPosition is read when the long press fires, not when the action was created.
        onItemContainerLongClick(
            model,
            clMsgContainer,
            holder.layoutPosition,
            true
        )
    }
}
