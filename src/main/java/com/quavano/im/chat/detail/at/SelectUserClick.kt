/*
 * Handles a row click by opening the fragment's select-user dialog, whatever row was clicked.
 */
package com.quavano.im.chat.detail.at

import com.drake.brv.BindingAdapter

internal class SelectUserClick(private val fragment: ChatAtChooseDialogFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.showSelectUserDialog()
    }
}
