/*
 * Routes a click on one ImChatMsgModel behind a click throttle. Outside record mode, the
 * fragment's formChat flag picks either the forward dialog or the collect-detail route. In record
 * mode, the click opens the chat that holds the message. Both throttle branches repeat the full
 * decision tree, so a change to one must be made in the other too.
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

class MessageNavigateDebounceClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: ChatSearchRecordFragment,
    private val model: ImChatMsgModel
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A click on a target other than the last recorded hash always runs, and it records this
        // target and the current time.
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
                    // Collect detail is looked up by model.id, while the chat route below uses
                    // model.sequence to position the conversation.
                    ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()

                }
            } else {
                ImRoutes.ChatRoute.buildPostcard(if (fragment.searchViewModel.groupId.isNullOrEmpty()) fragment.searchViewModel.friendId else fragment.searchViewModel.groupId,
                    if (fragment.searchViewModel.groupId.isNullOrEmpty()) ChatType.CHAT.name else ChatType.GROUP.name,
                    "", positionSequence = model.sequence)
                    .navigation()
            }

        } else { //对象未发生变化，对比时间差,是否大于指定间隔
            // A click exactly interval milliseconds after the last accepted one is still too soon,
            // because the test is strictly greater-than.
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
        // Analytics tracking is reached whether the click ran or was throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
