package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class DeptExpandClickListener(
    val targetView: View,
    val interval: Long,
    val resp: DeptSearchResp,
    val adapter: BindingAdapter,
    val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A repeat tap on the same view within interval ms is ignored.
        if (
            targetView.hashCode() != ClickThrottle.instance.lastViewHash ||
            System.currentTimeMillis() - ClickThrottle.instance.lastClickTime > interval
        ) {

            ClickThrottle.instance.lastViewHash = targetView.hashCode()
            ClickThrottle.instance.lastClickTime = System.currentTimeMillis()


            (resp).let {
                // A null expand counts as false, so the first accepted tap sets it to true.
                it.expand = !it.expand.booleanOrFalse
                // Redraws just this item, not the whole list.
                adapter.notifyItemChanged(holder.modelPosition)
            }

        }
        // Tracking runs even when the click was throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


}
