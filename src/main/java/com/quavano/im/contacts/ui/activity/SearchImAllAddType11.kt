/*
 * Maps every model and position to the one layout ID passed at construction.
 */
package com.quavano.im.contacts.ui.activity

/**
 * Description : 搜索所有IM信息适配器类型11
 */

class SearchImAllAddType11(private val layout: Int) : ((Any, Int) -> Int) {
    override fun invoke(model: Any, position: Int): Int {
        return this.layout
    }
}
