package com.quavano.im.contacts.ui.activity

/**
 * Always returns the fixed layout, whatever the item or its position.
 */
class AddTypeLayout9(val layout: Int) : Function2<Any, Int, Int> {
  override fun invoke(p1: Any, p2: Int): Int = layout
}
