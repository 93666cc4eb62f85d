/*
 * Returns the same fixed layout for every item and position.
 */
package com.quavano.im.contacts_new.ui.activity

class CompanyItemAddType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int = layout
}
