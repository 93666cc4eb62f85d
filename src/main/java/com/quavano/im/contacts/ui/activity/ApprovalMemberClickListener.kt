/*
 * Opens the approval web page for a result row on tap, throttled through shared ClickThrottle
 * state: a tap on another view always passes, and a repeat tap on the same view passes only once
 * more than interval milliseconds have elapsed.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.ApprovalMemberResultRecord
import throttle.ClickThrottle

internal class ApprovalMemberClickListener (

    private val anchor: View,
    private val interval: Long ,
    private val activity: SearchContactsNewActivity ,
    private val item: Any ,

    ): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // 判断是否是第一次点击或者点击的View与上次不同步
        if (anchor.hashCode() != ClickThrottle.hash) {
            ClickThrottle.hash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            activity.openApprovalWebPage(item as ApprovalMemberResultRecord)
        } else {
            // 判断每次点击的间隔时间
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.openApprovalWebPage(item as ApprovalMemberResultRecord)

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
