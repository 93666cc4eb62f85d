/*
 * Type callback that returns the same layout for every model and position.
 */
package com.quavano.im.contacts.ui.activity

class SelectUsersAddType1(val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
