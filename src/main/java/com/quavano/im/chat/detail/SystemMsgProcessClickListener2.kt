/*
 * Sends a process request for one system message detail through onProcess when a throttled click
 * passes and needsProcess is true.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail
import throttle.ClickThrottle

class SystemMsgProcessClickListener2(
    private val view: View,
    private val interval: Long,
    private val needsProcess: Boolean,
    private val onProcess: (ImSystemMsgProcessReq, Any?) -> Unit,
    private val model: ImChatMsgModel,
    private val detail: SystemMsgCardDetail,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 同一视图在间隔内的重复点击被忽略
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= interval) {
            return
        }
        // The time is recorded even when needsProcess is false, so that click still blocks a quick
        // repeat on the same view.
        ClickThrottle.lastClickTime = System.currentTimeMillis()
        if (needsProcess) {
            onProcess(
                ImSystemMsgProcessReq(model.id ?: "", detail),
                holder.getModelOrNull<Any>()
            )
        }
    }
}
