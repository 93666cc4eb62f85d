/*
 * Defines a no-argument function object that does nothing. It can be passed wherever a () -> Unit
 * callback is required.
 */
package com.quavano.im.chat.view

internal object EmptyReplyCallback : Function0<Unit> {
    override fun invoke() {}
}
