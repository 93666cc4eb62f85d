/*
 * Opens the forward dialog on tap, dropping repeats of the same view that come within throttleTime
 * ms. The view's hash and last accepted time live in ClickThrottle, so after a tap on another
 * throttled view, the next tap here acts at once.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import throttle.ClickThrottle

/**
 * 功能:节流点击监听器，点击后打开转发弹窗
 *
 * */
class ThrottledRefreshClickListener(
    private val refreshLayout: View, private val throttleTime: Long,
    private val activity: NewSearchForwardActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentHash = refreshLayout.hashCode()
        if (currentHash != ClickThrottle.lastHash()) {
            ClickThrottle.saveHash(refreshLayout.hashCode())
            ClickThrottle.saveTime(System.currentTimeMillis())
            activity.showForwardDialog()
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime() > throttleTime) {
            ClickThrottle.saveTime(System.currentTimeMillis())
            activity.showForwardDialog()
        }
    }
}
