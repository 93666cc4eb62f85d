/*
 * Returns the fixed layout id regardless of the item or position.
 */
package com.quavano.im.contacts.ui.activity

class ItemTypeLayout2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(anyList: Any, num: Int): Int {
        return layout
    }
}
