/*
 * Expands a collapsed WebviewView when its expand bar's button is clicked, dropping repeat clicks.
 * Throttle state is kept through ClickThrottle calls, so the last clicked view and the time are
 * shared by every listener that uses them.
 */
package com.quavano.im.chat.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavano.im.databinding.WebviewViewBinding
import com.quavano.view.kotlinextension.gone
import throttle.ClickThrottle

class ClickThrottleListener(
    private val button: View,
    private val intervalMillis: Long,
    private val binding: WebviewViewBinding,
    private val webview: WebviewView
) : View.OnClickListener{

    override fun onClick(v: View) {
        // Ignore repeated clicks on the same view within the interval
        if (button.hashCode() != ClickThrottle.lastViewHash()) {
            ClickThrottle.setLastViewHash(button.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
        } else {
            // The check is inclusive: with a 1000 ms interval, a click exactly 1000 ms after the
            // last accepted one is dropped and one at 1001 ms passes. The time is stored only for
            // accepted clicks, so dropped clicks do not extend the window.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime() <= intervalMillis)
                return
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
        }

        // This assumes rootLayout's params are ConstraintLayout.LayoutParams, otherwise the cast
        // throws; assigning them back makes the new height take effect.
        binding.rootLayout.layoutParams = binding.rootLayout.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            this.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        binding.clHtmlBottom.gone()
        webview.htmlExpanded = true
    }
}
