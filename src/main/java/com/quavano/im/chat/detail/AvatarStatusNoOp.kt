/*
 * Function object that takes a string and two flags, and does nothing.
 */
package com.quavano.im.chat.detail

internal object AvatarStatusNoOp : (String, Boolean, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean, p3: Boolean) {}
}
