/*
 * Opens map navigation for a location message when its row is clicked, under the ClickThrottle
 * rule: a new view always passes, and the same view passes only after throttleMillis. A missing
 * coordinate ends the click silently, and a coordinate equal to "0.0" shows an error toast.
 * Otherwise both strings are parsed to doubles and passed, with the simple and detailed addresses,
 * to the map route.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.model.WsMsgLocationModel
import throttle.ClickThrottle
import app.routes.Routes

class LocationItemClickListener(
    private val anchor: View,
    private val throttleMillis: Long,
    private val location: WsMsgLocationModel
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // run gives the checks a label, so return@run skips navigation but still reaches the
        // analytics call below.
        run {
            if (anchor.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = anchor.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                if (location.longitude.isNullOrEmpty()) return@run
                if (location.latitude.isNullOrEmpty()) return@run
                // Only the exact text "0.0" is caught, so "0" or "0.00" goes on to parsing.
                if (location.longitude == "0.0" || location.latitude == "0.0") {
                    ToastUtils.showShort("位置信息有误")
                    return@run
                }
                Routes.MapNavigationRoute
                    .build(
                        location.longitude!!.toDouble(),
                        location.latitude!!.toDouble(),
                        location.simpleAddress,
                        location.detailedAddress
                    )
                    .navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                if (location.longitude.isNullOrEmpty()) return@run
                if (location.latitude.isNullOrEmpty()) return@run
                if (location.longitude == "0.0" || location.latitude == "0.0") {
                    ToastUtils.showShort("位置信息有误")
                    return@run
                }
                Routes.MapNavigationRoute
                    .build(
                        location.longitude!!.toDouble(),
                        location.latitude!!.toDouble(),
                        location.simpleAddress,
                        location.detailedAddress
                    )
                    .navigation()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
