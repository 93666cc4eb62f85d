/*
 * Forwards a throttled click on a chat message to handleMsgClick with the model, the three action
 * callbacks, the anchor's context and type. The throttle state sits in the shared ClickThrottle
 * object, so all of these listeners overwrite one last view hash and one last click time.
 */
package com.quavano.im.chat.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail
import throttle.ClickThrottle

class ChatMsgActionClickListener(
    private val view: View,
    private val interval: Long,
    private val canAct: Boolean,
    private val model: ImChatMsgModel,
    private val firstAction: (String, String, String, String) -> Unit,
    private val secondAction: (String, String, String, String) -> Unit,
    private val thirdAction: (String, String, String, Boolean) -> Unit,
    private val anchorView: TextView,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 同一视图在间隔内的重复点击被忽略
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= interval) {
            // With interval 500, same-view clicks at 1000 and 1300 stop here because 300 ≤ 500,
            // and the time is not refreshed, so a later click at 1600 passes.
            return
        }
        ClickThrottle.lastClickTime = System.currentTimeMillis()
        if (canAct) handleMsgClick(
            model,
            firstAction,
            secondAction,
            thirdAction,
            anchorView.context,
            type
        )
    }
}
