/*
 * Maps every model and position to the single given layout.
 */
package com.quavano.im.contacts.ui.activity

class ItemTypeLayout1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(list: Any, num: Int): Int {
        return layout
    }
}
