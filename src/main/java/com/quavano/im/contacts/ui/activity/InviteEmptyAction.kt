/*
 * A no-argument callback that does nothing when invoked.
 */
package com.quavano.im.contacts.ui.activity

/**
 * 邀请对话框的空回调。
 */
object InviteEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
