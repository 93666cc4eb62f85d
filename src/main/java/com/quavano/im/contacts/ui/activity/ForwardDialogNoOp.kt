/*
 * A shared callback that takes nothing and does nothing.
 */
package com.quavano.im.contacts.ui.activity

/** 转发弹窗的空回调 */
internal object ForwardDialogNoOp : (() -> Unit) {
    override fun invoke() {}
}
