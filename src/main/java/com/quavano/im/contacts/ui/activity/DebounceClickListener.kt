/*
 * Passes clicks through the same shared ClickThrottle gate as ConfirmClickListener, then opens one
 * of two activity dialogs depending on the activity's forwardType.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.enum_.ForwardType
import throttle.ClickThrottle

class DebounceClickListener(
    private val ownerView: View,
    private val interval: Long,
    private val activity: NewCreateAndAddActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentHash = ownerView.hashCode()
        val ct = ClickThrottle.instance
        
        // A different view resets lastHash and always runs; the same view is dropped until more
        // than interval ms have passed since its last run.
        if (currentHash != ct.lastHash) {
            ct.lastHash = ownerView.hashCode()
            ct.lastTime = System.currentTimeMillis()
            performClick()
        } else {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - ct.lastTime) > interval) {
                ct.lastTime = System.currentTimeMillis()
                performClick()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun performClick() {
        val forwardType = activity.forwardType
        // A null forwardType also differs from COLLEAGUE's name, so it opens the change dialog.
        if (forwardType != ForwardType.COLLEAGUE.name) {
            activity.showChangeDialog()
        } else {
            activity.showTenantSwitchDialog()
        }
    }
}
