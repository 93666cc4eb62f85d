/*
 * Row click handler that passes the clicked row's model to the activity's openRecord.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

internal class OpenRecordOnClick(private val activity: SearchImAllActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.openRecord(holder.getModel())
    }
}
