/*
 * Ignores both arguments and always returns the layout it was built with.
 */
package com.quavano.im.chat.chatrecord

class AddTypeLambda2(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int  = layout
}
