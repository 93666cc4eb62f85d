/*
 * Throttles taps on a confirm control, then passes the fragment's selectedUsers to its choose
 * action and dismisses the dialog, callback first.
 */
package com.quavano.im.chat.detail.at

import android.view.View
import throttle.ClickThrottle

internal class DebouncedConfirmClickListener(
    private val anchor: View,
    private val interval: Long,
    private val fragment: ChatAtChooseDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            // ClickThrottle holds one lastHash and lastTime shared by every listener here, so a
            // tap on a different anchor always passes and resets the clock.
            anchor.hashCode() != ClickThrottle.lastHash -> {
                ClickThrottle.lastHash = anchor.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                fragment.getChooseAction().invoke(fragment.selectedUsers)
                fragment.dismissAllowingStateLoss()
            }

            System.currentTimeMillis() - ClickThrottle.lastTime > interval -> {
                ClickThrottle.lastTime = System.currentTimeMillis()
                fragment.getChooseAction().invoke(fragment.selectedUsers)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
