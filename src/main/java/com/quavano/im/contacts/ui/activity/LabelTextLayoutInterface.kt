/*
 * Interface-pool layout callback for LabelTextSetup that returns its stored layout.
 */
package com.quavano.im.contacts.ui.activity

class LabelTextLayoutInterface(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
