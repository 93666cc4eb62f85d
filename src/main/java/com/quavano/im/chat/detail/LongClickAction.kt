/*
 * Long-press handler for an outgoing share message that passes onItemContainerLongClick the
 * message model, the binding's rvLinkContainer view, the holder's layout position at the moment of
 * the press, and a fixed true.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemChatShareOutcomingBinding
import com.quavano.model.im.resp.ImChatMsgModel
import android.view.View

class LongClickAction(
    private val onItemContainerLongClick: (ImChatMsgModel, View, Int, Boolean) -> Unit,
    private val model: ImChatMsgModel,
    private val binding: ImItemChatShareOutcomingBinding,
    private val holder: BindingAdapter.BindingViewHolder,
) : () -> Unit {
    override fun invoke() {
        onItemContainerLongClick(
            model,
            binding.rvLinkContainer,
            holder.layoutPosition,
            true
        )
    }
}
