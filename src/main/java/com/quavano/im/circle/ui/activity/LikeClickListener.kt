/*
 * Throttled click listener that opens the likes list for the trend. It shares throttle state in
 * ClickThrottle with the other detail-screen listeners: a tap on a view other than the last
 * recorded one passes at once, and a repeat tap on the same view passes only after more than
 * interval milliseconds.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class LikeClickListener : View.OnClickListener {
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
            // The throttle accepts the tap and records its time even when likeList is empty; the
            // tap then does nothing.
            if (activity.likeList.size > 0) {
                activity.onShowLikes(likesInfo = activity.likeList)
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
            ClickThrottle.setLastTime(System.currentTimeMillis())
            if (activity.likeList.size > 0) {
                activity.onShowLikes(likesInfo = activity.likeList)
            }
        }
        // Tracking runs on every click, whether or not it passed the throttle.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
