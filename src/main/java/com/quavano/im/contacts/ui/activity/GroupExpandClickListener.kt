/*
 * Flips the expand flag of a group row on click and redraws that row, using a click throttle. The
 * throttle state lives in ClickThrottle and is shared by every listener that uses it, so the last
 * accepted view and the time of that click carry across rows.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class GroupExpandClickListener(val target: View, val interval: Long, val item: Any, val adapter : BindingAdapter, val holder:BindingAdapter.BindingViewHolder) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {

        // A click on a different view than the last accepted one passes at once and becomes the
        // new reference.
        if (target.hashCode() != ClickThrottle.lastHashCode()) {
            ClickThrottle.setLastHashCode(target.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as GroupSearchResp).expand = !item.expand.booleanOrFalse
            adapter.notifyItemChanged(holder.modelPosition) // 刷新

        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > interval) {
            // For example, with interval 500 and the last accepted click at 1000 ms, a click at
            // 1300 is dropped and a click at 1600 passes.
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as GroupSearchResp).expand = !item.expand.booleanOrFalse
            // The cast throws if item is not a GroupSearchResp, and the row rebinds at its current
            // model position.
            adapter.notifyItemChanged(holder.modelPosition) // 刷新

        }
        // Runs for dropped clicks as well as accepted ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
