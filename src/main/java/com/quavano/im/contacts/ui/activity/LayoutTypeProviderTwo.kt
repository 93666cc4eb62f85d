/*
 * Maps every list item to one constant layout as its view type.
 */
package com.quavano.im.contacts.ui.activity

/**
 * 获取子项的 ViewType
 */
class LayoutTypeProviderTwo(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
