/*
 * Returns the layout given to the constructor for every item, ignoring the model and the position.
 */
package com.quavano.im.chat.view

/**
 * 文字表情项的视图类型解析，始终返回给定布局。
 */
internal class EmojiTypeResolver(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
