/*
 * Forwards every read and write of value to a supplied getter and setter, or to a property
 * reference.
 */
package com.quavano.module.util.sp

import kotlin.reflect.KMutableProperty0

class MMKVPropertyDelegate<V>(private val setFun:(value:V)->Unit,private val getFun:()->V) {

    constructor(setK:KMutableProperty0<V>):this({setK.set(it)},{setK.get()})

    var value: V
        get() = getFun()
        set(value) = setFun(value)

}
