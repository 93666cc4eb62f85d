/*
 * Adapter click callback that opens the select-user dialog, ignoring the holder and position
 * passed in.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder

internal class ForwardShareSelectUserClickHandler(private val activity: NewForwardAndShareActivity) :
    Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, numm: Int) {
        activity.showSelectUserDialog()
    }
}
