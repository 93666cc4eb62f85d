package com.quavano.im.contacts.ui.activity

/**
 * 返回该类型条目的布局
 * Returns the same layout id for any model and position.
 */
class AddTypeLayout1(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
