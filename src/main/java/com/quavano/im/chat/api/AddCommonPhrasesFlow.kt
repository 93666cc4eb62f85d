package com.quavano.im.chat.api

import com.quavano.model.im.req.ImCommonPhrasesAddReq
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs on each collection and emits one result.
 */
internal fun addCommonPhrasesFlow(req: ImCommonPhrasesAddReq) = flow {
    emit(ImApiManager.instance.requestData { addCommonPhrasesRequest(req) })
}
