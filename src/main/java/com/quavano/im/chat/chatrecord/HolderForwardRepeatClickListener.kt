/*
 * Sends a row's chat message to the fragment's onItemClick behind a click throttle whose hash and
 * time are read from and written to ClickThrottle.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

class HolderForwardRepeatClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: ChatSearchRecordFragment,
    private val holder: BindingAdapter.BindingViewHolder
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The key is target's hashCode, not that of the view passed in. After a click on any other
        // target, the next click here runs at once.
        if (target.hashCode() != ClickThrottle.lastHash()) { // 点击的对象发生变化，直接响应
            ClickThrottle.setLastHash(target.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            // Throws if the holder's model is not an ImChatMsgModel.
            fragment.onItemClick(holder.getModel<Any>() as ImChatMsgModel)
        } else { //对象未发生变化，对比时间差,是否大于指定间隔
            // Example with an interval of 300 and the last accepted click at 2000: a click at 2250
            // is ignored, and one at 2301 runs and becomes the new lastTime.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                fragment.onItemClick(holder.getModel<Any>() as ImChatMsgModel)
            }
        }
        // This is outside the if/else, so every click is tracked, even a suppressed one.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
