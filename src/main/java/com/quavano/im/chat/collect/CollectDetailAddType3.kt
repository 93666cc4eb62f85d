/*
 * Maps every item and position to one fixed layout id.
 */
package com.quavano.im.chat.collect

class CollectDetailAddType3(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
