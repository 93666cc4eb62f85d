/*
 * Function object that takes five nullable arguments and ignores them all.
 */
package com.quavano.im.chat.detail

internal object ApplyMsgNoOp5 : (String?, String?, Int?, Int?, Int?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: Int?, p4: Int?, p5: Int?) {}
}
