/*
 * Supplies a fixed layout value for every item and position, as a two-argument function.
 */
package com.quavano.im.contacts.ui.activity

import kotlin.jvm.internal.Lambda

class AddTypeLambda4(
    private val layout: Int,
) : Lambda<Int>(2), Function2<Any, Int, Int> {

    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
