/*
 * Returns the same layout for every colleague company row.
 */
package com.quavano.im.contacts.ui.activity

/**
 * 功能:同事公司列表绑定类型2
 *
 * */
class ColleagueTypeTwo(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int) = layout
}
