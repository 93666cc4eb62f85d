/*
 * Singleton no-argument callback whose invoke does nothing and keeps no state.
 */
package com.quavano.im.contacts.ui.activity

object InviteDialogNoOpAction : () -> Unit {
    override fun invoke() {}
}
