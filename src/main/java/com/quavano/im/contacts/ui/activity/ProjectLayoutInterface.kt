/*
 * Gives the constructor's layout id for any model and position.
 */
package com.quavano.im.contacts.ui.activity

class ProjectLayoutInterface(private val layout:Int) :
    (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
