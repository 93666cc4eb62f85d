/*
 * Throttles taps that dismiss the choose dialog, using the same shared ClickThrottle state as the
 * other listeners in this package.
 */
package com.quavano.im.chat.detail.at

import android.view.View
import throttle.ClickThrottle

internal class DebouncedDismissClickListener(
    private val anchor: View,
    private val interval: Long,
    private val fragment: ChatAtChooseDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            anchor.hashCode() != ClickThrottle.lastHash -> {
                ClickThrottle.lastHash = anchor.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                fragment.dismissAllowingStateLoss()
            }

            // Same anchor: with interval 500 and lastTime 1000, a tap at 1400 is ignored and one
            // at 1600 dismisses.
            System.currentTimeMillis() - ClickThrottle.lastTime > interval -> {
                ClickThrottle.lastTime = System.currentTimeMillis()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
