/*
 * Returns the same layout id for every item, ignoring both arguments.
 */
package com.quavano.im.contacts.ui.activity

/** addType 注册的布局提供者：始终返回固定布局。 */
class LayoutType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
