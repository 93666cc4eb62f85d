/*
 * A no-argument dialog callback whose invocation does nothing at all.
 */
package com.quavano.im.contacts.ui.activity

/**
 *ShowInviteDialog回调
 * */
object ShowInviteDialogNoop : () -> Unit {
    override fun invoke() {

    }
}
