/*
 * Like PunchImageLayoutOne, it yields the given layout for every item and position.
 */
package com.quavano.im.chat.detail

class PunchImageLayoutTwo(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
