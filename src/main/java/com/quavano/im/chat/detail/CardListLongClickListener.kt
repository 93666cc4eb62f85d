/*
 * Handles a long press on a card list item. It calls the no-argument callback unless toggle mode
 * is on, and ignores the holder and position.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter

internal class CardListLongClickListener(
    private val toggleMode: Boolean,
    private val onItemContainerLongClick: () -> Unit
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        if (!toggleMode) {
            onItemContainerLongClick()
        }
    }
}
