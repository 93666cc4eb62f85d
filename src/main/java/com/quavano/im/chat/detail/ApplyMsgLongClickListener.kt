/*
 * Handles a long press on an apply-message item. It ignores the holder and position it is given.
 */
package com.quavano.im.chat.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.model.im.resp.ImChatMsgModel

private class ApplyMsgLongClickListener(
    private val toggleMode: Boolean,
    private val onItemContainerLongClick: (
        view: ImChatMsgModel,
        linkView: View,
        position: Int,
        isLongClick: Boolean
    ) -> Unit,
    private val model: ImChatMsgModel,
    private val linkRecyclerView: RecyclerView,
    private val layoutPosition: Int
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        // Long presses are dropped in toggle mode. Otherwise the callback gets the model, recycler
        // view and layout position captured at construction, with isLongClick always true.
        if (!toggleMode) {
            onItemContainerLongClick(
                model,
                linkRecyclerView,
                layoutPosition,
                true
            )
        }
    }
}
