/*
 * Returns the constructor layout for any model and position given.
 */
package com.quavano.im.contacts.ui.activity

class ItemLayoutTypeD(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(m: Any, i: Int): Int = layout
}
