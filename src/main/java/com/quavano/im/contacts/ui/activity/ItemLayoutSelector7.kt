/*
 * Returns the fixed layout given at construction, ignoring model and position.
 */
package com.quavano.im.contacts.ui.activity

class ItemLayoutSelector7(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
