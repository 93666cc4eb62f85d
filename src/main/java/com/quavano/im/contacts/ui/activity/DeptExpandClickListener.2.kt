package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class DeptExpandClickListener(val target: View, val interval: Long, val item: Any, val adapter : BindingAdapter, val holder:BindingAdapter.BindingViewHolder) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {

        // Switching to another view always passes the throttle, whose last-view and last-time
        // state is shared by every listener using it.
        if (target.hashCode() != ClickThrottle.lastHashCode()) {
            ClickThrottle.setLastHashCode(target.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as DeptSearchResp).expand = !(item as DeptSearchResp).expand.booleanOrFalse
            adapter.notifyItemChanged(holder.modelPosition)

        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > interval) {
            // Repeat clicks on the same view pass only after more than interval ms; with 500, a
            // click at 400 ms is dropped.
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as DeptSearchResp).expand = !(item as DeptSearchResp).expand.booleanOrFalse
            adapter.notifyItemChanged(holder.modelPosition)

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
