/*
 * No-argument callback that hides the chat input's panels when invoked.
 */
package com.quavano.im.chat.view

@Suppress("UNCHECKED_CAST")
class HideInputPanelsOnChooseAction(private val chatInput: ChatInput) : Function0<Unit> {
    override fun invoke() {
        chatInput.hideInputPanels()
    }
}
