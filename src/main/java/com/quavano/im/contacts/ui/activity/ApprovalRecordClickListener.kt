/*
 * Toggles the expanded state of an approval record row on click and redraws just that row. Clicks
 * are debounced through the shared ClickThrottle state, which every such listener reads and
 * writes.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.ApprovalResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class ApprovalRecordClickListener(
    private val clickedView: View,
    private val interval: Long,
    private val model: Any,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A click on a view other than the last accepted one passes at once. A repeat on the same
        // view passes only after more than interval ms have elapsed: with interval 500 and the
        // last accepted click at 1000, a click at 1400 is rejected and one at 1501 is accepted.
        if (clickedView.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = clickedView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            (model as ApprovalResultRecord).expand = !model.expand.booleanOrFalse()
            adapter.notifyItemChanged(holder.modelPosition)
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            (model as ApprovalResultRecord).expand = !model.expand.booleanOrFalse()
            adapter.notifyItemChanged(holder.modelPosition)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
