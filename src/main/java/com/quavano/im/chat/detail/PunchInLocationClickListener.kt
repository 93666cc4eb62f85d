/*
 * On a passing tap on a punch-in message, this opens the map route built from req's positionName
 * and its two position values, using the shared ClickThrottle check on target.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.req.ImPunchInMessageReq
import app.routes.Routes
import throttle.ClickThrottle

class PunchInLocationClickListener(
    private val target: View,
    private val delayMs: Long,
    private val req: ImPunchInMessageReq
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val hash = target.hashCode()
        if (hash != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = hash
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // 仅在有地点名且坐标为 [经度, 纬度] 两项时打开地图
            if (!req.positionName.isNullOrEmpty() && req.position.size == 2) {
                Routes.MapRoute.build(
                    req.positionName!!,
                    req.position[0].toDouble(),
                    req.position[1].toDouble()
                ).navigation()
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            // The same target rebuilds the route only after more than delayMs. A position with any
            // other size, such as one or three entries, opens nothing.
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (!req.positionName.isNullOrEmpty() && req.position.size == 2) {
                Routes.MapRoute.build(
                    req.positionName!!,
                    req.position[0].toDouble(),
                    req.position[1].toDouble()
                ).navigation()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
