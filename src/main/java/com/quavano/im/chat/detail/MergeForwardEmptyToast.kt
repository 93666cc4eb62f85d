/*
 * A confirmation callback that shows a short toast only when the user confirmed and the captured
 * forward list is empty; otherwise nothing happens.
 */
package com.quavano.im.chat.detail

import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.im.resp.ImChatMsgModel

internal class MergeForwardEmptyToast(
    private val forwardTransformList: List<ImChatMsgModel>
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed && forwardTransformList.isEmpty()) {
            ToastUtils.showShort("暂无可处理的数据")
        }
    }
}
