/*
 * Callback that ignores the holder and position it receives and always passes its constructor
 * model to activity.onRecordClick.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

internal class ForwardRecordClickAction(
    private val activity: SearchContactsNewActivity,
    private val model: Any,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.onRecordClick(model)
    }
}
