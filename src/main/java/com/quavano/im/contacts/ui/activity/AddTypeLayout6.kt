package com.quavano.im.contacts.ui.activity

/**
 * 返回该类型条目的布局
 * A fixed layout id, independent of the item and index.
 */
class AddTypeLayout6(private val layout: Int)  :
    Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
