/*
 * Returns the fixed layout given at construction, ignoring item and position.
 */
package com.quavano.im.contacts.ui.activity

class SearchContactsNewActivityAddType5(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
