/*
 * Function object that takes three strings and a nullable string, and does nothing.
 */
package com.quavano.im.chat.detail

internal object DetailLinkNoOp2 : (String, String, String, String?) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String, p4: String?) {}
}
