package com.quavano.im.chat.api

import com.quavano.model.im.req.ImCommonPhrasesEditReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the edit is sent on each collect, emitting once.
 */
fun editCommonPhrases(req: ImCommonPhrasesEditReq): Flow<Boolean> = flow {
    emit(
        ImApiManager.instance.requestData {
            editCommonPhraseRequest(req)
        }
    )
}
