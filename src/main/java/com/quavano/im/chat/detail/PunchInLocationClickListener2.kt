/*
 * Opens a map route for a punch-in message's position name and coordinates when the throttled
 * click passes.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.quavano.model.im.req.ImPunchInMessageReq
import app.routes.Routes
import throttle.ClickThrottle

class PunchInLocationClickListener2(
    private val view: View,
    private val interval: Long,
    private val request: ImPunchInMessageReq
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 同一视图在间隔内的重复点击被忽略
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= interval) {
            return
        }
        ClickThrottle.lastClickTime = System.currentTimeMillis()
        val positionName = request.positionName
        // Requires a non-empty name and exactly two position entries; anything else leaves the
        // click with no effect.
        if (positionName.isNullOrEmpty() || request.position.size != 2) return
        Routes.MapRoute.build(
            request.positionName!!,
            (request.position[0] as String).toDouble(),
            (request.position[1] as String).toDouble(),
        ).navigation()
    }
}
