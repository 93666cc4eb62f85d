/*
 * Dialog callback that forwards a chosen row to handleMsgClick. It passes the row index as the
 * position, together with the model, the three callbacks and the text view's context.
 */
package com.quavano.im.chat.detail

import android.widget.TextView
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail

/**
 * 选择位置后处理消息点击
 */
class ReportPositionSelectListener(
    private val list: ArrayList<SystemMsgCardDetail>,
    private val model: ImChatMsgModel,
    private val function: (String, String, String, String) -> Unit,
    private val function1: (String, String, String, String) -> Unit,
    private val function2: (String, String, String, Boolean) -> Unit,
    private val textView: TextView
) : TextChooseBottomReturnPositionDialog.ItemSelectCallback {
    override fun onPositionSelected(position: Int) {
        // A null canClick counts as clickable; only an explicit false blocks the call. An index
        // outside the list throws.
        if (list[position].canClick != false) {
            handleMsgClick(
                model,
                function,
                function1,
                function2,
                textView.context,
                position
            )
        }
    }
}
