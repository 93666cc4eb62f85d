package com.quavano.im.chat.api

import com.quavano.model.im.req.DialogueAddOrUpdateReq
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected, and every new collector repeats the request.
 */
internal fun addOrUpdateDialogueFlow(req: DialogueAddOrUpdateReq) = flow {
    emit(ImApiManager.instance.requestData { addOrUpdateDialogueRequest(req) })
}
