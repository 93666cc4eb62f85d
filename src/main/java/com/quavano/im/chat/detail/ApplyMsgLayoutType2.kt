/*
 * Returns one fixed layout resource for every item and position.
 */
package com.quavano.im.chat.detail

class ApplyMsgLayoutType2(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
