package com.quavano.im.contacts.ui.activity

/**
 * Ignores the item and position, and always yields the stored layout id.
 */
class OrgTitleLayoutTypeTwo(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
