/*
 * Filters repeat clicks using the last view hash and click time held in ClickThrottle, then opens
 * the delete friend dialog for a friend or the add friend message route otherwise.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.enum_.ChannelType
import app.routes.ContactRoutes
import throttle.ClickThrottle

class ThrottledClickListener(
    private val clickView: View,
    private val intervalMillis: Long,
    private val host: CardPersonActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val hashCode = clickView.hashCode()
        // Repeated clicks on the same view are ignored until intervalMillis has passed
        when {
            // A click on a view other than the last recorded one always passes and restarts the
            // timer.
            hashCode != ClickThrottle.lastViewHash() -> {
                ClickThrottle.setLastViewHash(clickView.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                handleClick()
            }

            // The comparison is strict: with intervalMillis 500 and a last click at 1000, a click
            // at 1500 is dropped and one at 1501 is handled.
            System.currentTimeMillis() - ClickThrottle.lastClickTime() > intervalMillis -> {
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                handleClick()
            }

            else -> { /* Do nothing */
            }
        }
        // Analytics tracking runs even for dropped clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun handleClick() {
        when (host.readIsFriend()) {
            true -> host.openDeleteFriendDialog()
            // valueOf throws if host.channel names no ChannelType constant.
            false -> ContactRoutes.AddFriendMessageRoute.buildPostcard(host.imUserId, ChannelType.valueOf(host.channel)).navigation()
        }
    }
}
