package com.quavano.im.contacts.ui.activity

/**
 * 返回该类型条目的布局
 */
class AddTypeLayout10(private val layout: Int) : Function2<Any, Int, Int> {

    /**
     * Returns the same layout for every item; data and index are ignored.
     */
    override fun invoke(data: Any, index: Int): Int {

        return layout
    }
}
