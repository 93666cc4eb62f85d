/*
 * Always returns the same layout id, whatever the model or position.
 */
package com.quavano.im.contacts.ui.activity

//分类型布局
class RecordTypeLayoutTen(private val layout:Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
