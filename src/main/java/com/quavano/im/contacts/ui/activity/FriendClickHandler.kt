/*
 * Handles a friend row click by toggling the holder's FriendResultRecord through
 * activity.toggleRecord. The position argument is unused.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.model.contact.entity.resp.FriendResultRecord

internal class FriendClickHandler(
    private val activity: NewSearchForwardActivity
) : (BindingViewHolder, Int) -> Unit {
    override fun invoke(it: BindingViewHolder, position: Int) {
        val model = it.getModel<FriendResultRecord>()
        activity.toggleRecord(model)
    }
}
