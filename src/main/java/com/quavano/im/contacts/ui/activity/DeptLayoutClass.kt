package com.quavano.im.contacts.ui.activity

/**
 * Returns the fixed layout for every model and position.
 */
internal class DeptLayoutClass(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
