/*
 * Throttled click listener that opens the operate menu for the shown trend, passing the trend
 * owner, trend id, list position, current user and the trend itself. Both throttle branches make
 * the same call; they differ only in whether the last-clicked hash is replaced, because a
 * different view is seen.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.circle.entity.enum_.UserType
import throttle.ClickThrottle

class OperateClickListener : View.OnClickListener {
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
            // Values are read from the activity at click time: a null trend yields an empty
            // account, a null trendId and trendBean, and isOfficialAccount false, since null never
            // equals the official-account name.
            activity.onShowOperate(
                account = activity.trend?.userId ?: "",
                trendId = activity.trend?.id,
                position = activity.current,
                isOfficialAccount = activity.trend?.userTypeE == UserType.OFFICIAL_ACCOUNT.name,
                userId = activity.userId,
                trendBean = activity.trend
            )
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
            // With interval 500, a repeat tap 300 ms after the last accepted one is dropped, while
            // one at 600 ms passes and becomes the new reference time.
            ClickThrottle.setLastTime(System.currentTimeMillis())
            activity.onShowOperate(
                account = activity.trend?.userId ?: "",
                trendId = activity.trend?.id,
                position = activity.current,
                isOfficialAccount = activity.trend?.userTypeE == UserType.OFFICIAL_ACCOUNT.name,
                userId = activity.userId,
                trendBean = activity.trend
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
