/*
 * Returns one fixed layout for every selected-person row.
 */
package com.quavano.im.contacts.ui.activity

/**
 * 功能:选中的人员项绑定类型1
 *
 * */
class SelectUsersTypeOne(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int) = layout
}
