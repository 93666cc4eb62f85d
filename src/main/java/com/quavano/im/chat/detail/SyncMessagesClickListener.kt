/*
 * Click handler that first passes the shared ClickThrottle check. It then either fetches newer
 * messages or, when activity.needNewMsg() is false, clears undoneMessageList and scrolls the chat
 * to the bottom. All state and actions involved live on ChatActivity.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.bindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.req.OrderType
import throttle.ClickThrottle

/**
 * 同步消息和滚动到底部的合并点击监听器
 *
 * @param targetView 目标视图
 * @param throttleMillis 节流时间间隔（毫秒）
 * @param activity ChatActivity 实例
 */
class SyncMessagesClickListener(
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: ChatActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val targetHashCode = targetView.hashCode()
        val clickThrottle = ClickThrottle

        // Throttle state is shared through the ClickThrottle object: switching to another view
        // resets the timer, and ignored clicks do not extend it.
        val isDifferentView = targetHashCode != clickThrottle.lastHashCode
        val shouldExecute = if (isDifferentView) {
            // 不同的点击目标，记录并执行
            clickThrottle.lastHashCode = targetView.hashCode()
            clickThrottle.lastClickTime = System.currentTimeMillis()
            true
        } else {
            // 判断时间间隔
            val currentTime = System.currentTimeMillis()
            val timeSinceLastClick = currentTime - clickThrottle.lastClickTime

            if (timeSinceLastClick > throttleMillis) {
                clickThrottle.lastClickTime = currentTime
                true
            } else {
                false // 节流期内，忽略点击
            }
        }

        if (shouldExecute) {
            syncMessagesOrScrollToBottom() // 执行同步或清除消息
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Never runs for throttled clicks, and the branch depends only on needNewMsg() at the moment
     * of the click.
     */
    private fun syncMessagesOrScrollToBottom() {
        if (activity.needNewMsg()) {
            // 有新消息需要同步
            activity.disposingScrollListener(false)
            // The scroll listener is disposed and the list location set before the fetch is
            // issued.
            activity.setListLocation(true)
            activity.isLatestMsg()
            // The request comes from setSoftReply with 1, the next order number and the MSG_NEW
            // order type; the toggleMode of rvChat's adapter and converId are passed alongside,
            // together with two true flags.
            activity.getViewModel().fetchChatMsgList(
                activity.setSoftReply(1, activity.getNextOrderNum(), OrderType.MSG_NEW.orderType),
                activity.binding.rvChat.bindingAdapter.toggleMode,
                true,
                activity.converId,
                true
            )
            LogUtils.e(activity.className, "点击 触发拉取最新消息")
        } else {
            // 无新消息，清除并滚动到底部
            LogUtils.e(activity.className, "点击 触发清除新消息并滚动到底部")
            // The undone-message flag and list are both reset before scrollToBottom runs.
            activity.setIsUndoneMessage(false)
            activity.undoneMessageList.clear()
            activity.scrollToBottom()
        }
    }
}
