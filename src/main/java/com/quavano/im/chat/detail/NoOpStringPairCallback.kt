/*
 * A callback taking two strings that ignores both and does nothing.
 */
package com.quavano.im.chat.detail

internal object NoOpStringPairCallback : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
