/*
 * Returns the fixed layout id for any model or position.
 */
package com.quavano.im.contacts.ui.activity

internal class DeptLayoutInterface(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
