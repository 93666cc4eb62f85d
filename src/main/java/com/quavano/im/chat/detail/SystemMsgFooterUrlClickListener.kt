/*
 * Opens the URL of the footer's first detail entry through SchemeRouter, using the holder's
 * context. This happens only when the click passes the throttle whose anchor hash and last
 * accepted time live in the shared ClickThrottle object.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import app.jump.SchemeRouter
import throttle.ClickThrottle

/**
 * 系统消息脚部链接点击监听：打开脚部第一条详情的链接，同一视图在间隔内的重复点击会被忽略。
 */
class SystemMsgFooterUrlClickListener(private val anchor: View, private val throttleMillis: Long, private val holder: BindingAdapter.BindingViewHolder, private val model: ImChatMsgModel):
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // A missing footer, an empty details list or a null url all fall back to an empty
            // string, which is still passed to SchemeRouter.open.
            SchemeRouter.open(holder.context, model.footer?.details?.getOrNull(0)?.url ?: "")
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            SchemeRouter.open(holder.context, model.footer?.details?.getOrNull(0)?.url ?: "")
        }
        // Tracks every click, whether or not it was dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
