/*
 * Dialog callback that, once a row is chosen, sends one process request. The request is built from
 * the model id (empty when null) and the fixed detail, and is sent with the holder's current model
 * position.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail

/**
 * 返回选择的位置监听器
 */
class ReturnPositionSelectListener(
    private val list: ArrayList<SystemMsgCardDetail>,
    private val function: (ImSystemMsgProcessReq, Int) -> Unit,
    private val model: ImChatMsgModel,
    private val detail: SystemMsgCardDetail,
    private val holder: BindingAdapter.BindingViewHolder
) : TextChooseBottomReturnPositionDialog.ItemSelectCallback {

    override fun onPositionSelected(position: Int) {
        // The chosen row only decides whether the call happens: a null canClick passes, and an
        // explicit false skips it.
        if (list[position].canClick != false) {
            function(
                ImSystemMsgProcessReq(
                    model.id ?: "",
                    detail
                ),
                holder.modelPosition
            )
        }
    }
}
