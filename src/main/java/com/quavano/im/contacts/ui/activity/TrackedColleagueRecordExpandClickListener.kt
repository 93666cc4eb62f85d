/*
 * Toggles a colleague record's expand flag on click, with a throttle against repeated clicks, and
 * asks the adapter to rebind that row. The throttle keeps the last clicked view's hash and time in
 * shared ClickThrottle state, so all throttled listeners affect each other.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class TrackedColleagueRecordExpandClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val record: ColleagueResultRecord,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A click on another view always passes; repeated clicks on the same view are throttled
        val clickTarget = target
        // Views are told apart only by hash code.
        if (clickTarget.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = target.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            // A null flag counts as false, so the first click sets it to true.
            record.expand = !record.expand.booleanOrFalse
            // Rebinding the row lets the bind code read the new expand value.
            adapter.notifyItemChanged(holder.modelPosition)
        } else {
            val now = System.currentTimeMillis()
            // With a 500 ms interval, a repeat click at 1300 after one at 1000 is ignored, and one
            // at 1600 passes; a gap of exactly 500 is ignored too.
            if (now - ClickThrottle.lastTime > intervalMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                record.expand = !record.expand.booleanOrFalse
                adapter.notifyItemChanged(holder.modelPosition)
            }
        }
        // This runs for every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
