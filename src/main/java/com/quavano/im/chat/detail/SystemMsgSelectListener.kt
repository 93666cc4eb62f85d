/*
 * Turns a choice in the system-card action dialog into a process request built from the message id
 * and the captured detail. The request goes to onSelect together with the row's model position.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail

/**
 * 聊天列表系统卡片：从操作弹窗选中可点击的一项后，以消息 id 与 [detail] 构造请求回调 [onSelect]。
 *
 * 普通 class：捕获列表、回调与当前 holder。
 */
class SystemMsgSelectListener(
    private val cards: ArrayList<SystemMsgCardDetail>,
    private val onSelect: (ImSystemMsgProcessReq, Int) -> Unit,
    private val model: ImChatMsgModel,
    private val detail: SystemMsgCardDetail,
    private val holder: BindingAdapter.BindingViewHolder
) : TextChooseBottomReturnPositionDialog.ItemSelectCallback {
    override fun onPositionSelected(position: Int) {
        // A null canClick counts as clickable; only false drops the choice.
        if (cards[position].canClick != false) {
            // A message without an id still produces a request, with an empty id.
            val messageId = model.id ?: ""
            // modelPosition is read when the choice is made, not when the listener was built.
            onSelect(ImSystemMsgProcessReq(messageId, detail), holder.modelPosition)
        }
    }
}
