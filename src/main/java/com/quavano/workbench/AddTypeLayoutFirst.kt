/*
 * Returns the same layout id for every item and position, ignoring both arguments.
 */
package com.quavano.workbench

//列表项类型对应的布局
class AddTypeLayoutFirst(private val layout: Int):Function2<Any,Int,Int>{
    override fun invoke(
        p1: Any,
        p2: Int
    ): Int {
       return layout
    }

}
