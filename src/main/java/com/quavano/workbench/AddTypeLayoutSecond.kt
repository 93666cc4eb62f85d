/*
 * Maps any item and position to the single layout id given at construction.
 */
package com.quavano.workbench

//列表项类型对应的布局
class AddTypeLayoutSecond(private val layout: Int):Function2<Any,Int,Int>{
    override fun invoke(p1: Any, p2: Int): Int {
       return layout
    }

}
