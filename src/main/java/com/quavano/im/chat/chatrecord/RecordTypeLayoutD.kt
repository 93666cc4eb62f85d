/*
 * Returns the fixed layout id for every item, ignoring both the item and its index.
 */
package com.quavano.im.chat.chatrecord

class RecordTypeLayoutD(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any, @Suppress("UNUSED_PARAMETER") index: Int): Int {
        return layout
    }
}
