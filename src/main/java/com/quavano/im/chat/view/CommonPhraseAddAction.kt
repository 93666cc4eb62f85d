/*
 * Sends a phrase as an add request to the input's common-phrases view model and does nothing while
 * that view model is null.
 */
package com.quavano.im.chat.view

import com.quavano.model.im.req.ImCommonPhrasesAddReq

@Suppress("UNCHECKED_CAST")
class CommonPhraseAddAction(private val chatInput: ChatInput) : Function1<String, Unit> {
    override fun invoke(phrase: String) {
        chatInput.commonPhrasesVm?.addCommonPhrase(ImCommonPhrasesAddReq(phrase))
    }
}
