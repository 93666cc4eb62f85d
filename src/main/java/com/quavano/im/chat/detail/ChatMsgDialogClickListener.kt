/*
 * Handles a throttled tap on a chat message card. In mode 1 it opens a bottom choice dialog built
 * from the card's details; otherwise it hands the click to handleMsgClick with mode as the last
 * argument. When canAct is false nothing happens, though the throttle time is still recorded.
 */
package com.quavano.im.chat.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail
import com.quavano.module.base.BaseActivity
import throttle.ClickThrottle

class ChatMsgDialogClickListener(
    private val view: View,
    private val interval: Long,
    private val canAct: Boolean,
    private val mode: Int,
    private val details: List<SystemMsgCardDetail>,
    private val anchorView: TextView,
    private val model: ImChatMsgModel,
    private val function: (String, String, String, String) -> Unit,
    private val function1: (String, String, String, String) -> Unit,
    private val function2: (String, String, String, Boolean) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 同一视图在间隔内的重复点击被忽略
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= interval) {
            return
        }
        ClickThrottle.lastClickTime = System.currentTimeMillis()
        if (canAct) {
            if (mode == 1) {
                val select =
                    ArrayList(details.drop(1))  // 跳过第一项,其余作为选项
                // Labels line up by index with select, and a null content becomes an empty label.
                val system = ArrayList(select.map { it.content.orEmpty() })

                val selectListener = ChatItemSelectListener(
                    select,
                    model,
                    function,
                    function1,
                    function2,
                    anchorView
                )

                val dialog = TextChooseBottomReturnPositionDialog(system, selectListener)
                // The anchor's context is cast to BaseActivity to reach its
                // supportFragmentManager, and the dialog is shown under the tag report.
                dialog.show(
                    (anchorView.context as BaseActivity).supportFragmentManager,
                    "report"
                )
            } else {
                handleMsgClick(
                    model,
                    function,
                    function1,
                    function2,
                    anchorView.context,
                    mode
                )
            }
        }
    }
}
