/*
 * Throttled click listener that sends the typed text as a top-level comment on the trend, with no
 * parent comment or reply target. Unlike the sibling listeners it returns early from a rejected
 * tap, so the throttle decides only whether saveComment runs, and tracking happens on both paths.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.databinding.ImActivityTrendDetailBinding
import throttle.ClickThrottle

class SendCommentClickListener : View.OnClickListener {
    private val target: View
    private val interval: Long
    private val activity: TrendDetailActivity
    private val binding: ImActivityTrendDetailBinding

    constructor(
        target: View,
        interval: Long,
        activity: TrendDetailActivity,
        binding: ImActivityTrendDetailBinding
    ) {
        this.target = target
        this.interval = interval
        this.activity = activity
        this.binding = binding
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (target.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(target.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
            ClickThrottle.setLastTime(System.currentTimeMillis())
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // The text is trimmed first, so "  hi  " is sent as "hi"; input of spaces alone reaches
        // saveComment as an empty string, and the field is not cleared here.
        activity.getViewModel().saveComment(
            content = binding.imTrendDetailCommentEt.text.toString().trim(),
            parentId = null,
            replyUserId = null,
            trendId = activity.trendId,
            userId = activity.userId
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
