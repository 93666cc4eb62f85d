package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.FlexStaffResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * Flips record.expand and redraws that row. The throttle state lives in throttle.ClickThrottle and is
 * shared by every instance, not kept per listener.
 */
class FlexStaffRecordExpandClickListener(val anchor: View, val delay: Long, val record: FlexStaffResultRecord, val adapter: BindingAdapter, val holder: BindingAdapter.BindingViewHolder) : View.OnClickListener {
    // Ignores repeated clicks on the same view within [delay] milliseconds
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val throttleHashCode = anchor.hashCode()
        // A click on a different anchor toggles at once. A click on the same anchor toggles only
        // after more than delay ms since the last accepted click.
        if (throttleHashCode != throttle.ClickThrottle.lastHash) {
            throttle.ClickThrottle.lastHash = anchor.hashCode()
            throttle.ClickThrottle.lastTime = System.currentTimeMillis()
            // A null expand counts as false, so the first click expands the row.
            record.expand = record.expand.booleanOrFalse.not()
            this.adapter.notifyItemChanged(holder.modelPosition)
        } else if (System.currentTimeMillis() - throttle.ClickThrottle.lastTime > this.delay) {
            throttle.ClickThrottle.lastTime = System.currentTimeMillis()
            record.expand = record.expand.booleanOrFalse.not()
            this.adapter.notifyItemChanged(holder.modelPosition)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
