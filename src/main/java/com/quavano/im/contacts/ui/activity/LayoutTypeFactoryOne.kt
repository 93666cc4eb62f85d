/*
 * Returns the fixed layout id given at construction, whatever the model or position.
 */
package com.quavano.im.contacts.ui.activity

class LayoutTypeFactoryOne(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
