/*
 * Handles submit clicks with a throttle kept in the shared ClickThrottle singleton. When a click
 * passes, a copy of the current selection goes to CommonStatusManager.setVideoUsers along with the
 * activity's roomId and type. Every click, throttled or not, is still reported to SensorsData
 * tracking.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.im.req.ImSelectListReq
import throttle.ClickThrottle
import kotlin.Triple

class SubmitClickListener (
    val targetView: View,
    val interval: Long,
    val activity: VideoSearchAddMemberActivity
) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A click passes if its view differs from the last recorded one or more than interval ms
        // have passed. Example: with interval 500, a second tap on the same view after 300 ms is
        // dropped.
        if (
            targetView.hashCode() != ClickThrottle.instance.lastViewHash ||
            System.currentTimeMillis() - ClickThrottle.instance.lastClickTime > interval
        ) {

            // The view hash and time are stored in the singleton, not in this listener, so the
            // throttle window is shared state.
            ClickThrottle.instance.lastViewHash = targetView.hashCode()
            ClickThrottle.instance.lastClickTime = System.currentTimeMillis()

            // The selection copy is cast unchecked to the Triple list type that setVideoUsers
            // takes.
            CommonStatusManager.instance
                .getSelectedCopy().let {
                    CommonStatusManager.instance.apply {
                        this.setVideoUsers(
                            (it as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>),
                            activity.roomId, activity. type
                        )
                    }
                }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
