/*
 * A no-argument callback that does nothing, for callers that need one.
 */
package com.quavano.im.chat.chatrecord

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
