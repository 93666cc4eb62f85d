/*
 * Runs the approval web page action for one search result when its view is clicked, with
 * throttling shared across every listener through the ClickThrottle fields lastHash and lastTime.
 * A click on a view other than the last one clicked runs at once. A repeat click on the same view
 * runs only after more than interval milliseconds, and the click is always reported to tracking.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.ApprovalMemberResultRecord
import throttle.ClickThrottle

class ApprovalWebPageClickListener(
    private val view: View,
    private val interval: Long,
    private val activity: SearchContactsNewActivity,
    private val record: ApprovalMemberResultRecord
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // With interval 500, clicks on the same view at 0, 300 and 600 ms run at 0 and 600. At 300
        // lastTime stays at 0, because it only moves when the action runs.
        if (view.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = view.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            // 第一次点击可以执行
            SearchContactsNewActivity.forwardApprovalWebPage(activity, record)
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime > interval) {
            ClickThrottle.lastTime = System.currentTimeMillis()
            SearchContactsNewActivity.forwardApprovalWebPage(activity, record)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
