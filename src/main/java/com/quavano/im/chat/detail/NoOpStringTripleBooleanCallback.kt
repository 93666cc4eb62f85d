/*
 * A callback taking three strings and a Boolean that does nothing with them.
 */
package com.quavano.im.chat.detail

internal object NoOpStringTripleBooleanCallback :
    (String, String, String, Boolean) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: Boolean,
    ) = Unit
}
