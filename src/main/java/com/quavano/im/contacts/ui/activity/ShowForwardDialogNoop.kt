/*
 * A no-argument dialog callback whose invocation does nothing at all.
 */
package com.quavano.im.contacts.ui.activity

/**
 *ShowForwardDialog回调
 * */
object ShowForwardDialogNoop : () -> Unit {
    override fun invoke() {

    }
}
