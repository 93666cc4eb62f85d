/*
 * Returns the constructor's layout value for every item and position, ignoring both.
 */
package com.quavano.im.contacts.ui.activity

class AddTypeSecondLayout(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int) = layout
}
