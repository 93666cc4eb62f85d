/*
 * Maps each selected-person item, at any position, to one fixed layout.
 */
package com.quavano.im.contacts.ui.activity

/**
 * 功能:选中的人员项绑定类型2
 *
 * */
class SelectUsersTypeTwo(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int) = layout
}
