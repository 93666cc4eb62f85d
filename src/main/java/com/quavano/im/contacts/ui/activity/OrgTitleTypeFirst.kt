/*
 * Returns the same layout for every item and position, ignoring both.
 */
package com.quavano.im.contacts.ui.activity

/**
 * BRV 多类型配置。
 */
class OrgTitleTypeFirst(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int = layout
}
