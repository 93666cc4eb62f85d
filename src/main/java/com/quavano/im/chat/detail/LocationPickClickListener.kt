/*
 * On a passing tap on a location message, this sends the model's longitude, latitude,
 * simpleAddress and detailedAddress to action, unless the adapter is in toggleMode. All four
 * values are nullable and are forwarded unchecked.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.model.WsMsgLocationModel
import throttle.ClickThrottle

class LocationPickClickListener(
    private val target: View,
    private val delayMs: Long,
    private val adapter: BindingAdapter,
    private val action: (String?, String?, String?, String?) -> Unit,
    private val model: WsMsgLocationModel
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val hash = target.hashCode()
        // A different target passes at once, while the same target needs more than delayMs since
        // lastClickTime. With delayMs 800 and the last tap at 2000, a tap at 2700 is dropped.
        if (hash != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = hash
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // When adapter.toggleMode is true the click is swallowed, but the throttle time has already
            // moved.
            if (!adapter.toggleMode) {
                action.invoke(
                    model.longitude, model.latitude,
                    model.simpleAddress, model.detailedAddress
                )
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (!adapter.toggleMode) {
                action.invoke(
                    model.longitude, model.latitude,
                    model.simpleAddress, model.detailedAddress
                )
            }
        }
        // Tracking is sent even when the tap was throttled or swallowed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
