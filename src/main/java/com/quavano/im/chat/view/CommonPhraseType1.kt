/*
 * Layout selector that returns the same stored layout id for every model and position.
 */
package com.quavano.im.chat.view

/**
 * Description:
 *     常用语条目布局
 *
 * */
class CommonPhraseType1(private val layout:Int):Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
