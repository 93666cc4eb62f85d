/*
 * Returns the fixed layout for every item, whatever the model or position.
 */
package com.quavano.im.contacts.ui.activity

class NewSearchForwardActivityAddType5(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
