package com.quavano.im.contacts.ui.activity

/**
 * Every model and position maps to the one layout given here.
 */
class AddTypeLayoutOne(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
