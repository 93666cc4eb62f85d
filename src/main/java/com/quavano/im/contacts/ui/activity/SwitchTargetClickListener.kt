/*
 * Click listener that throttles taps through the shared ClickThrottle singleton. For an accepted
 * tap it opens the change dialog, or the tenant selector when the forward type is COLLEAGUE.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.quavano.model.contact.entity.enum_.ForwardType
import throttle.ClickThrottle

/**
 * 防止快速点击
 */
class SwitchTargetClickListener(
    val target: View,
    val delayMillis: Long,
    val activity: VideoAddMemberActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val clickThrottle = ClickThrottle.instance
        // A click on a different view than the last recorded one always passes. A repeat on the
        // same view passes only after more than delayMillis: with a 500 ms delay, a tap 300 ms
        // later is dropped and a tap 600 ms later opens again.
        if (target.hashCode() != clickThrottle.lastHashCode) {
            clickThrottle.lastHashCode = target.hashCode()
            clickThrottle.lastClickTime = System.currentTimeMillis()
            if (activity.forwardType != ForwardType.COLLEAGUE.name) {
                activity.openChangeDialog()
            } else {
                activity.openTenantSelectorOf()
            }
        } else {
            if (System.currentTimeMillis() - clickThrottle.lastClickTime > delayMillis) {
                clickThrottle.lastClickTime = System.currentTimeMillis()
                if (activity.forwardType != ForwardType.COLLEAGUE.name) {
                    activity.openChangeDialog()
                } else {
                    activity.openTenantSelectorOf()
                }
            }
        }
    }
}
