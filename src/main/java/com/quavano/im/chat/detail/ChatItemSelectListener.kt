/*
 * Handles a choice in a bottom dialog that returns the picked position. It passes the message, the
 * three callbacks, the text view's context and the chosen index on to handleMsgClick. The index is
 * applied directly to cards, so cards must list its entries in the same order as the dialog.
 */
package com.quavano.im.chat.detail

import android.widget.TextView
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail

/**
 * 从底部操作弹窗选中可点击的一项后，交给 [handleMsgClick] 处理（上下文取自 [textView]）。
 */
class ChatItemSelectListener(
    private val cards: ArrayList<SystemMsgCardDetail>,
    private val model: ImChatMsgModel,
    private val onFirst: (String, String, String, String) -> Unit,
    private val onSecond: (String, String, String, String) -> Unit,
    private val onThird: (String, String, String, Boolean) -> Unit,
    private val textView: TextView
) : TextChooseBottomReturnPositionDialog.ItemSelectCallback {

    override fun onPositionSelected(position: Int) {
        // A null canClick counts as clickable; only an explicit false drops the choice.
        if (cards[position].canClick != false) {
            handleMsgClick(
                model,
                onFirst,
                onSecond,
                onThird,
                textView.context,
                position
            )
        }
    }
}
