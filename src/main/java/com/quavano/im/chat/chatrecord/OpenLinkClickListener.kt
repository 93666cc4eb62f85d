/*
 * Handles a tap on a collected link card with the same shared ClickThrottle rule as the other
 * listeners. When a click is accepted and recordSearch is false, it shows a retracted toast or the
 * forward dialog if formChat is set. Otherwise it opens collect detail for the message.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import throttle.ClickThrottle
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse
import app.routes.ImRoutes

class OpenLinkClickListener(val clickedView: View, val intervalMs: Long, val fragment: ChatRecordLinkFragment, val model: ImChatMsgModel) : View.OnClickListener {

    /**
     * The hash and time are stored in ClickThrottle, so an accepted click on another view resets
     * the window for this one.
     */
    val onClickImpl: (View) -> Unit = {
        if (clickedView.hashCode() != ClickThrottle.getLastClickHash()) {
            ClickThrottle.setLastClickHash(clickedView.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            // When recordSearch is true, an accepted click still updates the throttle state but
            // triggers nothing else.
            if (!fragment.recordSearch) {
                if (fragment.formChat) {
                    if (model.isRetract.booleanOrFalse()) ToastUtils.showShort("收藏消息已撤回")
                    else fragment.showForwardDialog(model)
                } else {
                    ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
                }
            }
        } else if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > intervalMs) {
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            if (!fragment.recordSearch) {
                if (fragment.formChat) {
                    if (model.isRetract.booleanOrFalse()) ToastUtils.showShort("收藏消息已撤回")
                    else fragment.showForwardDialog(model)
                } else {
                    ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        onClickImpl(v)
        // Analytics tracking is reported even when the click was throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
