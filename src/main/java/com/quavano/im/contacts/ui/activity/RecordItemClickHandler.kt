/*
 * Logs the clicked row's model under the activity's className and hands it to the activity's
 * toggleRecord.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter

class RecordItemClickHandler(val activity: NewSearchForwardActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val data = holder.getModel<Any>()
        Log.e(activity.className,"initView: $data", null)
        activity.toggleRecord(data)
    }
}
