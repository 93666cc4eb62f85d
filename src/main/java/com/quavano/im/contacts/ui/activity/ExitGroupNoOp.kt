/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.quavano.im.contacts.ui.activity

internal object ExitGroupNoOp : () -> Unit {
    override fun invoke() = Unit
}
