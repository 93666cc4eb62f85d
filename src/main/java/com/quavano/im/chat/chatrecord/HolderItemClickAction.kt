package com.quavano.im.chat.chatrecord

import com.drake.brv.BindingAdapter
import com.quavano.model.im.resp.ImChatMsgModel

internal class HolderItemClickAction(
    private val fragment: ChatSearchRecordFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * The position is ignored. holder.getModel() must be an ImChatMsgModel, or the cast throws.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.onItemClick(holder.getModel<Any>() as ImChatMsgModel)
    }
}
