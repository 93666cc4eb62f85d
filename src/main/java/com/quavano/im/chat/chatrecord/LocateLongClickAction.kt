/*
 * Shows a popup with a single locate-in-chat option when a record item is long-pressed on the
 * search results page; elsewhere long presses do nothing.
 */
package com.quavano.im.chat.chatrecord

import com.drake.brv.BindingAdapter
import com.quavano.model.im.resp.ImChatMsgModel
import kotlin.Unit

class LocateLongClickAction(
    private val fragment: ChatRecordLinkFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 若为记录搜索结果页，长按弹出“定位到聊天位置”菜单。
        if (fragment.recordSearch) {
            // Nothing is shown while popup is null.
            fragment.popup?.show(
                fragment.requireContext(),
                holder.itemView,
                holder.getModel<ImChatMsgModel>(),
                listOf("定位到聊天位置"),
                fragment.searchViewModel
            )
        }
    }
}
