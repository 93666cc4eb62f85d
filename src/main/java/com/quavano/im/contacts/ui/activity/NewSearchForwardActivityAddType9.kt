/*
 * Returns the stored layout value on every call, ignoring both arguments.
 */
package com.quavano.im.contacts.ui.activity

class NewSearchForwardActivityAddType9(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(boolean: Any, int: Int): Int {return layout
    }
}
