/*
 * Acts on one fixed message when clicked, with repeat clicks on the same target filtered by the
 * time window kept in ClickThrottle. isRecord first picks between the chat route and the
 * non-record actions. In the non-record actions, formChat picks between forwarding and collect
 * detail. An accepted click updates lastTime, so only the first of several quick clicks runs.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle
import app.routes.ImRoutes

class MessageNavigateRepeatClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: ChatSearchRecordFragment,
    private val model: ImChatMsgModel
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A new target hash resets the window: the click runs immediately, and its hash and time
        // become the reference for the next click.
        if (target.hashCode() != ClickThrottle.lastHash()) { // 点击的对象发生变化，直接响应
            ClickThrottle.setLastHash(target.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            if (!fragment.isRecord) {
                if (fragment.formChat) {
                    if(model.isRetract.booleanOrFalse()){
                        ToastUtils.showShort("收藏消息已撤回")
                    } else fragment.showForwardDialog(model)
                } else {
                    ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()

                }
            } else {
                // Both arguments test groupId in the same way, so the peer id and the chat type
                // are picked by the same condition: group id with GROUP, otherwise friendId with
                // CHAT.
                ImRoutes.ChatRoute.buildPostcard(if (fragment.searchViewModel.groupId.isNullOrEmpty()) fragment.searchViewModel.friendId else fragment.searchViewModel.groupId,
                    if (fragment.searchViewModel.groupId.isNullOrEmpty()) ChatType.CHAT.name else ChatType.GROUP.name,
                    "", positionSequence = model.sequence)
                    .navigation()
            }

        } else { //对象未发生变化，对比时间差,是否大于指定间隔
            // Example with an interval of 400 and the last accepted click at 5000: a click at 5400
            // is ignored, and a click at 5401 runs and sets lastTime to 5401.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                if (!fragment.isRecord) {
                    if (fragment.formChat) {
                        // Retracted messages only show a toast and are not forwarded.
                        if(model.isRetract.booleanOrFalse()){
                            ToastUtils.showShort("收藏消息已撤回")
                        } else fragment.showForwardDialog(model)
                    } else {
                        ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()

                    }
                } else {
                    ImRoutes.ChatRoute.buildPostcard(if (fragment.searchViewModel.groupId.isNullOrEmpty()) fragment.searchViewModel.friendId else fragment.searchViewModel.groupId,
                        if (fragment.searchViewModel.groupId.isNullOrEmpty()) ChatType.CHAT.name else ChatType.GROUP.name,
                        "", positionSequence = model.sequence)
                        .navigation()
                }

            }
        }
        // Tracking runs after the throttle decision, for accepted and dropped clicks alike.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
