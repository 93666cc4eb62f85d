package com.quavano.im.contacts.ui.activity

/**
 * 返回该类型条目的布局
 * Always yields this layout id; the model and position are unused.
 */
class AddTypeLayout10(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
