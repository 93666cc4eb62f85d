/*
 * Layout chooser that returns the same layout id for any item and position.
 */
package com.quavano.im.chat.detail

class PunchImageLayoutOne(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
