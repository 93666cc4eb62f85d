/*
 * Copies the current trend's content to the clipboard and shows a short toast; a null trend or
 * null content copies an empty string.
 */
package com.quavano.im.circle.ui.activity

import clipboard.ClipboardUtil
import com.blankj.utilcode.util.ToastUtils

class CopyContentAction : Function0<Unit> {
    private val activity: TrendDetailActivity

    constructor(activity: TrendDetailActivity) {
        this.activity = activity
    }

    override fun invoke() {
        ClipboardUtil.copy(activity.trend?.content ?: "")
        ToastUtils.showShort("复制成功")
    }
}
