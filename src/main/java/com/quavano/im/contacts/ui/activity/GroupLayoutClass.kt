/*
 * A layout mapper that returns one fixed layout id for every model and position.
 */
package com.quavano.im.contacts.ui.activity

class GroupLayoutClass(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
