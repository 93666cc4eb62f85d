/*
 * Returns the constructor's layout for every item and position.
 */
package com.quavano.im.chat.chatrecord

class LayoutTypeSecond(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
