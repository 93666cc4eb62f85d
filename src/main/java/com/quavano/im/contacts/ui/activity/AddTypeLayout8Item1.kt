/*
 * Function2 whose invoke ignores data and position and always yields the stored layout.
 */
package com.quavano.im.contacts.ui.activity

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AddTypeLayout8Item1(val layout: Int):Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(data: Any, position: Int): Int {
        return layout
    }
}
