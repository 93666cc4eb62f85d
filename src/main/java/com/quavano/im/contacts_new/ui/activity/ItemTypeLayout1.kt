/*
 * Item-type resolver returning the same layout for every model and position.
 */
package com.quavano.im.contacts_new.ui.activity

class ItemTypeLayout1(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
