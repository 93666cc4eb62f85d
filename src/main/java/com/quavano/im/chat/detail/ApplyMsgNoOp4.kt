/*
 * Function object that takes four nullable arguments and ignores them all.
 */
package com.quavano.im.chat.detail

internal object ApplyMsgNoOp4 : (String?, String?, Int?, Int?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: Int?, p4: Int?) {}
}
