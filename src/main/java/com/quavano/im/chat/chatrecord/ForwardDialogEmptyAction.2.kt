package com.quavano.im.chat.chatrecord

/**
 * A do-nothing callback for places that require a () -> Unit.
 */
internal object ForwardDialogEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
