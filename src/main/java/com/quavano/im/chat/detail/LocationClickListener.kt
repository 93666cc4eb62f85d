/*
 * Passes a location model's coordinates and addresses to onLocation when a click clears the
 * throttle kept in ClickThrottle. A new anchor always clears it, while a repeat on the same anchor
 * clears it only after more than throttleMillis since the last accepted click.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.model.WsMsgLocationModel
import throttle.ClickThrottle

class LocationClickListener(private val anchor: View, private val throttleMillis: Long,
                            private val adapter: BindingAdapter, private val onLocation: (Double, Double, String?, String?) -> Unit,
                            private val location: WsMsgLocationModel): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // Skipped while adapter.toggleMode is true, but the click time is already recorded, so it
            // still counts against throttleMillis.
            if (!adapter.toggleMode) {
                // Longitude is passed before latitude. A null or non-numeric value becomes 0.0, so
                // "abc" is sent as 0.0 while "121.5" is sent as 121.5.
                onLocation(location.longitude?.toDoubleOrNull() ?: 0.0, location.latitude?.toDoubleOrNull() ?: 0.0, location.simpleAddress, location.detailedAddress)
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (!adapter.toggleMode) {
                onLocation(location.longitude?.toDoubleOrNull() ?: 0.0, location.latitude?.toDoubleOrNull() ?: 0.0, location.simpleAddress, location.detailedAddress)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
