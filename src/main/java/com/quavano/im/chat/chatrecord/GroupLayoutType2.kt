package com.quavano.im.chat.chatrecord

/**
 * 布局类型映射：始终返回构造时传入的布局资源ID
 *
 * 这是一个函数类型：Function2<Model, Int, Int>
 * - Model: 数据模型
 * - Int: 位置索引
 * - Int: 返回布局资源ID
 */
internal class GroupLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Ignores the model and position, so every item uses one layout.
     */
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
