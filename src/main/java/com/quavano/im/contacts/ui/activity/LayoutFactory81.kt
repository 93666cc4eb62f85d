/*
 * Returns the fixed layout value for every item, ignoring both arguments.
 */
package com.quavano.im.contacts.ui.activity

class LayoutFactory81(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
