/*
 * Handles a tap on a location message by opening map navigation, throttled by the shared
 * ClickThrottle state: a new view acts at once, and the same view acts only after interval ms.
 * Missing coordinates end the tap silently, and a coordinate equal to "0.0" shows an error toast.
 * Valid coordinates are parsed to doubles for the route, and the tap is reported to Sensors
 * analytics after the block.
 */
package com.quavano.im.chat.collect

import android.view.View
import throttle.ClickThrottle
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.model.WsMsgLocationModel
import app.routes.Routes

class LocationCardClickListener(
    private val anchor: View,
    private val interval: Long,
    private val location: WsMsgLocationModel,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Early exits leave only this block so the click is still tracked below
        run {
            if (anchor.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = anchor.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                if (location.longitude.isNullOrEmpty()) return@run
                if (location.latitude.isNullOrEmpty()) return@run
                // Only the exact text "0.0" is rejected, so "0" or "0.00" pass and reach the
                // route.
                if (location.longitude == "0.0" || location.latitude == "0.0") {
                    ToastUtils.showShort("位置信息有误")
                    return@run
                }
                Routes.MapNavigationRoute.build(
                    location.longitude!!.toDouble(),
                    location.latitude!!.toDouble(),
                    location.simpleAddress,
                    location.detailedAddress
                ).navigation()
            } else {
                // lastClickTime moves only when the tap acts, so a burst of repeat taps cannot
                // keep extending the wait.
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    if (location.longitude.isNullOrEmpty()) return@run
                    if (location.latitude.isNullOrEmpty()) return@run
                    if (location.longitude == "0.0" || location.latitude == "0.0") {
                        ToastUtils.showShort("位置信息有误")
                        return@run
                    }
                    Routes.MapNavigationRoute.build(
                        location.longitude!!.toDouble(),
                        location.latitude!!.toDouble(),
                        location.simpleAddress,
                        location.detailedAddress
                    ).navigation()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
