/*
 * Throttles clicks through the shared ClickThrottle state. When needsConfirm is true, it calls
 * function with a request made of the message id and the card detail, plus the holder's model
 * position. When needsConfirm is false, an accepted click still records the view hash and time, so
 * it still delays a repeat click.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail
import throttle.ClickThrottle

/**
 * 系统消息处理点击监听器
 */
class SystemMsgProcessClickListener(
    private val target: View,
    private val interval: Long,
    private val needsConfirm: Boolean,
    private val function: (ImSystemMsgProcessReq, Int) -> Unit,
    private val model: ImChatMsgModel,
    private val detail: SystemMsgCardDetail,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 防抖处理
        if (target.hashCode() != ClickThrottle.instance.lastViewHash()) {
            ClickThrottle.instance.setLastViewHash(target.hashCode())
            ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
            sendProcessRequest()
        } else {
            if (System.currentTimeMillis() - ClickThrottle.instance.lastClickTime() > interval) {
                ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
                sendProcessRequest()
            }
        }
        // Every click is tracked here, whether it was throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 发送处理请求
     */
    private fun sendProcessRequest() {
        if (needsConfirm) {
            // holder.modelPosition is read at click time, not at construction. A null model id is
            // sent as an empty string.
            function(
                ImSystemMsgProcessReq(model.id ?: "", detail),
                holder.modelPosition
            )
        }
    }
}
