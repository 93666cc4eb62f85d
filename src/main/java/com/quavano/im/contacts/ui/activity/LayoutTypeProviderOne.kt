/*
 * Returns the same fixed layout for every model and position.
 */
package com.quavano.im.contacts.ui.activity

/**
 * 获取子项的 ViewType
 */
class LayoutTypeProviderOne(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
