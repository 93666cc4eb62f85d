/*
 * Handles a tap on a record row by logging the row's model and passing it unchanged to the
 * activity's onRecordClick.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter

internal class ForwardRecordClickHandler(
    private val activity: SearchContactsNewActivity,
) : (BindingAdapter.BindingViewHolder,Int) -> Unit {
    
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val record = holder.getModel<Any>()
        Log.e(activity.className, "initView: " + record, null)
        activity.onRecordClick(record)


    }
}
