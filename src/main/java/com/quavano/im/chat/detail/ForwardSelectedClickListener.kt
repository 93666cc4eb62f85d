/*
 * Click handler that collects the checked chat messages and forwards them one by one, subject to a
 * time throttle shared through ClickThrottle. MessageFilter with OperaType.SINGLE decides which
 * messages may be forwarded. If all pass, it goes straight to the forward/share route; otherwise a
 * restriction dialog is shown first.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.model.OperaType
import com.quavano.model.im.resp.ImChatMsgModel
import app.chat.format.MessageFilter
import app.chat.notify.GroupDialogs
import app.routes.ContactRoutes
import throttle.ClickThrottle

/**
 * 将选中的消息逐条转发的监听处理监听器
 *
 * @param targetView 目标视图
 * @param throttleMillis 节流时间间隔（毫秒）
 * @param activity ChatActivity 实例
 */
class ForwardSelectedClickListener (
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: ChatActivity
) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // ClickThrottle is a single object, so lastHashCode and lastClickTime are shared with
        // every listener that uses it, and a click on a different view always runs and restarts
        // the timer.
        val targetHashCode = targetView.hashCode()
        val clickThrottle = ClickThrottle

        val isDifferentView = targetHashCode != clickThrottle.lastHashCode
        val shouldExecute = if (isDifferentView) {
            // 不同的view立即执行
            clickThrottle.lastHashCode = targetView.hashCode() // 记录hashCode
            clickThrottle.lastClickTime = System.currentTimeMillis() // 记录点击时间
            true
        } else {
            // 相同view判断时间间隔
            val currentTime = System.currentTimeMillis()
            val timeSinceLastClick = currentTime - clickThrottle.lastClickTime // 处理时间差

            // The comparison is strictly greater than: with throttleMillis 500 and the last
            // accepted click at 1000 ms, clicks at 1400 and 1500 are ignored and a click at 1501
            // runs, because ignored clicks leave lastClickTime unchanged.
            if (timeSinceLastClick > throttleMillis) {
                clickThrottle.lastClickTime = currentTime // 更新最后点击时间
                true
            } else {
                false // 忽略这次点击
            }
        }
        if (shouldExecute){
            activity.binding.chatList.bindingAdapter
            // Only ImChatMsgModel entries whose checked flag is set are kept; with none checked
            // the click does nothing more.
            val selectedMessages = activity.binding.chatList.bindingAdapter.models
                ?.filter { it is ImChatMsgModel && it.checked } as List<ImChatMsgModel>
            if (selectedMessages.isNotEmpty()) {
                MessageFilter.filterMessages(
                    selectedMessages,
                    OperaType.SINGLE
                ).let { filteredMessages ->
                    if (filteredMessages.isNotEmpty()) {
                        // Some messages were rejected, e.g. 5 checked and 3 kept: the dialog's
                        // ForwardMergeRoute carries only the 3 kept messages.
                        if (filteredMessages.size < selectedMessages.size) {
                            GroupDialogs.createForwardRestrictionDialog(
                                activity,
                                ForwardMergeRoute(filteredMessages)
                            ).show()
                        } else {
                            // With nothing rejected, the kept list goes to the route as a new
                            // ArrayList with no merge model.
                            ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                                ArrayList(filteredMessages), null).navigation()
                        }
                    } else {
                        // When every message is rejected, the dialog receives the empty list
                        // through ForwardTransformEmptyToast.
                        GroupDialogs.createForwardRestrictionDialog(
                            activity,
                            ForwardTransformEmptyToast(filteredMessages)
                        ).show()
                    }
                }
            }
        }
        // Tracking runs on every click, including throttled clicks and empty selections.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
