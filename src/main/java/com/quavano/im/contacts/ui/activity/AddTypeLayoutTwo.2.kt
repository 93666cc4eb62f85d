package com.quavano.im.contacts.ui.activity

/**
 * Ignores model and position and always returns the layout passed in.
 */
class AddTypeLayoutTwo(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
