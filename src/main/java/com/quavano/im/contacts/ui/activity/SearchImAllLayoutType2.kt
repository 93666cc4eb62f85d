/*
 * Returns the same layout id whatever model or position.
 */
package com.quavano.im.contacts.ui.activity

class SearchImAllLayoutType2(
    val layout: Int,
) : (Any,Int)->Int{
    override fun invoke(model: Any, position: Int):Int{
        return layout
    }
}
