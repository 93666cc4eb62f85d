/*
 * Handles clicks for CardPersonActivity by opening the card-person route. Clicks are throttled
 * through the shared ClickThrottle fields. A click on a different view from the last recorded one
 * acts at once. A repeat click on the same view acts only after more than delay milliseconds.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.routes.ImRoutes
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class ChatLabelDebounceClickListener(
    private val anchor: View,
    private val delay: Long,
    private val act: CardPersonActivity,
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val isDoubleClick = ClickThrottle.lastHash == anchor.hashCode()
        // Example with delay 1000: a click at 0 acts, a click at 600 is dropped and leaves
        // lastTime unchanged, and a click at 1100 acts.
        if (!isDoubleClick) {
            ClickThrottle.lastHash = anchor.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            // Navigation happens only when the profile's IM id equals the signed-in user's. The
            // click is tracked in every case, throttled or not.
            if (act.imUserId == WygUserManager.instance.getImUserId()) {
                ImRoutes.CardPersonRoute.buildPostcard(
                    this.act.readAppUser()?.chatUser?.isShowLabel.booleanOrFalse
                ).navigation()
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime > delay) {
            ClickThrottle.lastTime = System.currentTimeMillis()
            if (act.imUserId == WygUserManager.instance.getImUserId()) {
                ImRoutes.CardPersonRoute.buildPostcard(
                    this.act.readAppUser()?.chatUser?.isShowLabel.booleanOrFalse
                ).navigation()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
