/*
 * Opens the first footer detail's URL with SchemeRouter in the holder's context, throttled through
 * ClickThrottle like the package's other listeners. The first click on a new anchor passes, and
 * repeats on it pass only after more than throttleMillis.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import app.jump.SchemeRouter
import throttle.ClickThrottle

class SystemMsgFooterUrlClickListener2(private val anchor: View, private val throttleMillis: Long,
                                       private val holder: BindingAdapter.BindingViewHolder, private val model: ImChatMsgModel): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // getOrNull(0) keeps an empty details list from throwing, and any missing link turns
            // into "" for SchemeRouter.open.
            SchemeRouter.open(holder.context, model.footer?.details?.getOrNull(0)?.url ?: "")
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            SchemeRouter.open(holder.context, model.footer?.details?.getOrNull(0)?.url ?: "")
        }
        // Runs on every click, throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
