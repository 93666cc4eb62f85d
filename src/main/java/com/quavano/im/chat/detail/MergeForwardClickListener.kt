/*
 * Click handler that gathers the checked chat messages for merged forwarding, using the same
 * shared ClickThrottle timing as the other listeners. MessageFilter with OperaType.MERGE decides
 * which messages are allowed. Their ids, a generated title and the conversation id form a
 * ChatMsgMergeForwardModel. Rejections lead to restriction dialogs; otherwise it navigates to the
 * forward/share route, sending a single surviving message as an individual forward.
 */
package com.quavano.im.chat.detail

import android.util.Log
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.model.OperaType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.module.manager.WygUserManager
import app.chat.format.MessageFilter
import app.chat.notify.GroupDialogs
import app.routes.ContactRoutes
import throttle.ClickThrottle

/**
 * 将选中的消息合并后转发的监听处理监听器
 *
 * @param targetView 目标视图
 * @param throttleMillis 节流时间间隔（毫秒）
 * @param activity ChatActivity 实例
 */

class MergeForwardClickListener(
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: ChatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A new view always runs, while the same view runs only when more than throttleMillis has
        // passed since its last accepted click; ignored clicks do not move that time.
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

            if (timeSinceLastClick > throttleMillis) {
                clickThrottle.lastClickTime = currentTime // 更新最后点击时间
                true
            } else {
                false // 忽略这次点击
            }
        }
        if (shouldExecute){
            activity.binding.chatList.bindingAdapter
            // Only checked ImChatMsgModel entries count, and an empty selection ends the click
            // after tracking.
            val selectedMessages = activity.binding.chatList.bindingAdapter.models
                ?.filter { it is ImChatMsgModel && it.checked } as List<ImChatMsgModel>
            if (selectedMessages.isNotEmpty()) {
                MessageFilter.filterMessages(
                    selectedMessages,
                    OperaType.MERGE
                ).also {
                    // Logs the filtered list at error level on every accepted click that has a
                    // selection.
                    Log.e(activity.className, "initMergeForwardView: ${it}", null)
                    // When nothing is allowed, the empty list goes to the dialog through
                    // MergeForwardEmptyToast and no merge model is built.
                    if (it.isEmpty()) {
                        GroupDialogs.createMergeRestrictionDialog(activity, MergeForwardEmptyToast(
                            it
                        ))
                            .show()
                    } else {
                        // A null id becomes an empty string, so the id list has one entry per
                        // allowed message, in filter order.
                        val resultList = it.map { item ->
                            (item as ImChatMsgModel).id ?: ""
                        }
                        // When isGroupChat is not true the title is friend name, "与", own username, then
                        // "的聊天记录"; otherwise "群聊的聊天记录". Missing names become empty.
                        val merge = ChatMsgMergeForwardModel(
                            applyType = MsgApplyType.FORWARD.name,
                            forwardMessageTitle =
                                "${if (activity.isGroupChat != true) "${activity.viewModel.friendDetailLive.value?.userName
                                    ?: ""}与${WygUserManager.instance.getUserInfo()?.personalInfoVo?.username ?: ""}" else "群聊"}的聊天记录",
                            forwardMessageList = resultList,
                            fromGroupId = activity.conversationId
                        )
                        // On partial rejection, e.g. 4 checked and 2 allowed, the dialog's
                        // MergeForwardNavigator receives both the 2 messages and the ready merge
                        // model.
                        if (it.size < selectedMessages.size) {
                            GroupDialogs.createMergeRestrictionDialog(
                                activity,
                                MergeForwardNavigator(
                                    it,
                                    merge
                                )
                            )
                                .show()
                        } else {
                            // With exactly one allowed message, the merge model is discarded and
                            // the message list is passed instead.
                            if (it.size==1){
                                // 只有一条消息时走逐条转发逻辑
                                ContactRoutes.NewForwardAndShareRoute.buildPostcard(ArrayList(it), null).navigation()
                            }else{
                                // With two or more allowed messages, only the merge model is
                                // passed and the message list is null.
                                ContactRoutes.NewForwardAndShareRoute.buildPostcard(null, merge).navigation()
                            }

                        }
                    }
                }
            }

        }
        // Tracking runs for every click, whether throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
