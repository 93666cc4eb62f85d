/*
 * Returns the constructor's layout id whatever the model or position.
 */
package com.quavano.im.contacts.ui.activity

class RecordLayoutType2(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
