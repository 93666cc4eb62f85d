package com.quavano.im.chat.chatrecord

/**
 * Invoking this does nothing; it can serve wherever a dismiss action is required.
 */
object ForwardDialogDismissAction : () -> Unit {
    override fun invoke() {

    }

}
