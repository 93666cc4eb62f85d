/*
 * A Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.quavano.im.chat.detail

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
