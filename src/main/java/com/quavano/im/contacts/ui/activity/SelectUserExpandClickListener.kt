/*
 * Flips the expand flag of a user selection row on click and refreshes that row. Throttling relies
 * on global state in ClickThrottle, so clicks on other views reset which view counts as a repeat.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.SelectUserResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class SelectUserExpandClickListener(val target: View, val interval: Long, val item: Any, val adapter : BindingAdapter, val holder:BindingAdapter.BindingViewHolder) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {

        // A different view passes at once and becomes the reference for later repeat checks.
        if (target.hashCode() != ClickThrottle.lastHashCode()) {
            ClickThrottle.setLastHashCode(target.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as SelectUserResp).expand = !item.expand.booleanOrFalse
            // Throws ClassCastException if item is not a SelectUserResp.
            adapter.notifyItemChanged(holder.modelPosition)

        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > interval) {
            // For example, with an interval of 500, the last accepted click at 1000 and a click at
            // 1600, the difference is 600, so the click passes.
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as SelectUserResp).expand = !item.expand.booleanOrFalse
            adapter.notifyItemChanged(holder.modelPosition)

        }
        // Tracks every click, including dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
