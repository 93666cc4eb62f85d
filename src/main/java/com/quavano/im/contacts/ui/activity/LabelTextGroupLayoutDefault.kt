/*
 * Layout lookup that answers with the one stored resource id.
 */
package com.quavano.im.contacts.ui.activity

internal class LabelTextGroupLayoutDefault(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
    }
