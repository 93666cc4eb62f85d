/*
 * Opens the common-phrases panel in the more view when input is enabled; choosing a phrase then
 * hides the panels.
 */
package com.quavano.im.chat.view

@Suppress("UNCHECKED_CAST")
class ShowCommonPhrasesAction(private val chatInput: ChatInput) : Function0<Unit> {
    override fun invoke() {
        if (chatInput.inputEnabled) {
            chatInput.moreView?.let {
                it.showCommonPhrases(
                    chatInput.commonPhrasesChoose ?: return,
                    HideInputPanelsOnChooseAction(chatInput)
                )
                chatInput.showBottomView(it)
            }
        }
    }
}
