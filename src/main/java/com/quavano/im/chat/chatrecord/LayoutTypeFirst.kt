/*
 * Returns the fixed layout, whatever the item and position are.
 */
package com.quavano.im.chat.chatrecord

class LayoutTypeFirst(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
