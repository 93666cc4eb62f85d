/*
 * Maps any item and position to the one layout id given at construction.
 */
package com.quavano.im.contacts.ui.activity

/**
 *添加item布局
 * */
class AddTypeLayoutTwo(private val item_contact: Int):(Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return  item_contact
    }
}
