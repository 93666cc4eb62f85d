package com.quavano.im.chat.view

@Suppress("UNCHECKED_CAST")
class ShowCommonPhrasesAction(private val chatInput: ChatInput) : Function0<Unit> {
    override fun invoke() {
        // Nothing shows when input is disabled or chatInputMore is null; choosing a phrase hides
        // the input panels.
        if (chatInput.isInputEnabled) {
            chatInput.chatInputMore?.let {
                it.showCommonPhrases(
                    chatInput.commonPhrasesChooseAction,
                    HideInputPanelsOnChooseAction(chatInput)
                )
                chatInput.showBottomViewFor(it)
            }
        }
    }
}
