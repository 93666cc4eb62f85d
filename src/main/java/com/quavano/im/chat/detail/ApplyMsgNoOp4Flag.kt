/*
 * Function object that takes three strings and a flag, and does nothing.
 */
package com.quavano.im.chat.detail

internal object ApplyMsgNoOp4Flag : (String, String, String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String, p4: Boolean) {}
}
