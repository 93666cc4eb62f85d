package com.quavano.im.contacts.ui.activity

/**
 * Returns the layout it was built with for any item at any position.
 */
class OrgTitleLayoutTypeOne(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
