/*
 * Handles the workbench button on the join result page, using the same shared ClickThrottle gating
 * as the join button. A tap that passes navigates to the main activity route and then finishes the
 * activity hosting the result fragment, which removes that activity from the back stack.
 */
package com.quavano.enterprise.create

import android.view.View
import app.routes.MainRoutes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class ResultWorkbenchClickListener(
    private val anchor: View,
    private val throttleMs: Long = 1000L,
    private val fragment: EntJoinEnterpriseByInviteCodeResultFragment
) : View.OnClickListener {

    // Ignores repeated clicks on the same view within throttleMs.
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val throttle = ClickThrottle
        // Because ClickThrottle is shared, a tap here right after a tap on the join button passes
        // at once whenever the anchor hash differs.
        if (anchor.hashCode() != throttle.lastViewHash) {
            throttle.lastViewHash = anchor.hashCode()
            throttle.lastClickTime = System.currentTimeMillis()
            enterWorkbench()
        } else if (System.currentTimeMillis() - throttle.lastClickTime > throttleMs) {
            throttle.lastClickTime = System.currentTimeMillis()
            enterWorkbench()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun enterWorkbench() {
        MainRoutes.MainActivityRoute.buildPostcard().navigation()
        // requireActivity throws if the fragment is no longer attached to an activity.
        fragment.requireActivity().finish()
    }
}
