/*
 * Handles a throttled click on a search result for one fixed message and picks the action from the
 * fragment's flags. When isRecord is false, formChat chooses between forwarding the message and
 * opening its collect detail by id. When isRecord is true, it opens the conversation positioned at
 * the message's sequence. Throttle state is read and written through ClickThrottle, so it is
 * shared with any other listener that uses ClickThrottle.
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

class MessageNavigateClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: ChatSearchRecordFragment,
    private val model: ImChatMsgModel
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The key is target's hashCode rather than the view argument, so a switch to another
        // target lets the first click through at once.
        if (target.hashCode() != ClickThrottle.lastHash()) { // 点击的对象发生变化，直接响应
            ClickThrottle.setLastHash(target.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            if (!fragment.isRecord) {
                if (fragment.formChat) {
                    // A retracted message only shows a toast and is not forwarded.
                    if(model.isRetract.booleanOrFalse()){
                        ToastUtils.showShort("收藏消息已撤回")
                    } else fragment.showForwardDialog(model)
                } else {
                    ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()

                }
            } else {
                // A non-empty groupId wins. A groupId of "g1" gives peer "g1" with type GROUP, and
                // a null or empty groupId falls back to friendId with type CHAT.
                ImRoutes.ChatRoute.buildPostcard(if (fragment.searchViewModel.groupId.isNullOrEmpty()) fragment.searchViewModel.friendId else fragment.searchViewModel.groupId,
                    if (fragment.searchViewModel.groupId.isNullOrEmpty()) ChatType.CHAT.name else ChatType.GROUP.name,
                    "", positionSequence = model.sequence)
                    .navigation()
            }

        } else { //对象未发生变化，对比时间差,是否大于指定间隔
            // Example with an interval of 300 and the last accepted click at 2000: a click at 2200
            // is dropped without moving lastTime, and one at 2301 runs.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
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
                    ImRoutes.ChatRoute.buildPostcard(if (fragment.searchViewModel.groupId.isNullOrEmpty()) fragment.searchViewModel.friendId else fragment.searchViewModel.groupId,
                        if (fragment.searchViewModel.groupId.isNullOrEmpty()) ChatType.CHAT.name else ChatType.GROUP.name,
                        "", positionSequence = model.sequence)
                        .navigation()
                }

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
