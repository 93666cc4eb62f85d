/*
 * A callback taking a string and two Booleans that does nothing.
 */
package com.quavano.im.chat.detail

internal object NoOpStringBooleanPairCallback : (String, Boolean, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean, p3: Boolean) = Unit
}
