/*
 * A no-op callback that returns Unit, for places needing a parameterless action.
 */
package com.quavano.im.chat.chatrecord

object ShowForwardDialogEmptyAction : (() -> Unit) {
    override fun invoke() = Unit
}
