/*
 * A zero-argument callback whose invoke returns Unit without any effect.
 */
package com.quavano.im.chat.detail

internal object NoOpUnitCallback : () -> Unit {
    override fun invoke() = Unit
}
