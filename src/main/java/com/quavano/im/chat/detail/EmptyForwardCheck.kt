/*
 * Shows a short toast when called with true while the forward list is empty; false or a non-empty
 * list does nothing.
 */
package com.quavano.im.chat.detail

import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.im.resp.ImChatMsgModel

class EmptyForwardCheck(
    private val forwardTransformList: List<ImChatMsgModel>
) :
    (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        if (p0) {
            if (forwardTransformList.isEmpty()) {
                ToastUtils.showShort("暂无可处理的数据")
                return
            }
        }
    }
}
