/*
 * Throttled click listener that starts a new comment with no target comment on the trend detail
 * screen. Throttle state is global in ClickThrottle: a tap on a view other than the last recorded
 * one passes at once and records itself, while a repeat tap on the same view passes only after
 * more than interval milliseconds.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class ActionClickListener : View.OnClickListener {
    private val target: View
    private val interval: Long
    private val activity: TrendDetailActivity

    constructor(target: View, interval: Long, activity: TrendDetailActivity) {
        this.target = target
        this.interval = interval
        this.activity = activity
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (target.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(target.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            activity.onCommentAction(comment = null)
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
            ClickThrottle.setLastTime(System.currentTimeMillis())
            activity.onCommentAction(comment = null)
        }
        // Tracking runs for every click, including ones the throttle drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
