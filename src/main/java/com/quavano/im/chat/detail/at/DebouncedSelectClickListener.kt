/*
 * Throttles taps that open the fragment's select-user dialog; passing taps record the anchor hash
 * and time in the shared ClickThrottle.
 */
package com.quavano.im.chat.detail.at

import android.view.View
import throttle.ClickThrottle

internal class DebouncedSelectClickListener(
    private val anchor: View,
    private val interval: Long,
    private val fragment: ChatAtChooseDialogFragment
) : View.OnClickListener {
    /**
     * The clicked view v is ignored; only the anchor given at construction decides throttling, and
     * a throttled tap does nothing.
     */
    override fun onClick(v: View?) {
        when {
            anchor.hashCode() != ClickThrottle.lastHash -> {
                ClickThrottle.lastHash = anchor.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                fragment.showSelectUserDialog()
            }

            System.currentTimeMillis() - ClickThrottle.lastTime > interval -> {
                ClickThrottle.lastTime = System.currentTimeMillis()
                fragment.showSelectUserDialog()
            }
        }
    }
}
