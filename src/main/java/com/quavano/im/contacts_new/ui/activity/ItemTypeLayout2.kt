/*
 * Item-type resolver that ignores model and position, always returning the stored layout.
 */
package com.quavano.im.contacts_new.ui.activity

class ItemTypeLayout2(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
