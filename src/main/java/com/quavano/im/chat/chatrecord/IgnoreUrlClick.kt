/*
 * URL click callback that accepts the URL and position, then does nothing.
 */
package com.quavano.im.chat.chatrecord

internal object IgnoreUrlClick : (String, Int) -> Unit {
    override fun invoke(url: String, position: Int) = Unit
}
