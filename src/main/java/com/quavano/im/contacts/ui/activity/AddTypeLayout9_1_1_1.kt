/*
 * Ignores both arguments and always returns the layout passed in.
 */
package com.quavano.im.contacts.ui.activity

class AddTypeLayout9_1_1_1(private val layout: Int): Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
