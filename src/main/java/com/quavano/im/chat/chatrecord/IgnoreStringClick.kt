/*
 * Text click callback that accepts the string and does nothing.
 */
package com.quavano.im.chat.chatrecord

internal object IgnoreStringClick : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
