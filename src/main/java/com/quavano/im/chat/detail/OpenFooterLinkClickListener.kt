/*
 * After the shared ClickThrottle check on target, this opens the url of the first footer detail of
 * the card via SchemeRouter.open in the holder's context.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import app.jump.SchemeRouter
import throttle.ClickThrottle

/** 打开卡片底部第一条链接，带防重复点击 */
class OpenFooterLinkClickListener(
    private val target: View,
    private val delayMs: Long,
    private val holder: BindingAdapter.BindingViewHolder,
    private val model: ImChatMsgModel
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentHash = target.hashCode()
        val lastHash = ClickThrottle.lastViewHash
        if (currentHash != lastHash) {
            ClickThrottle.lastViewHash = target.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // A null footer, null details, an empty list or a null url becomes an empty string,
            // and the open call is not skipped.
            SchemeRouter.open(
                holder.context,
                model.footer?.details?.getOrNull(0)?.url ?: ""
            )
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            SchemeRouter.open(
                holder.context,
                model.footer?.details?.getOrNull(0)?.url ?: ""
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
