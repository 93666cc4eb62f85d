package com.quavano.im.chat.api

import com.quavano.model.im.req.ImCommonPhrasesDeleteReq
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request is sent only when collected, and again for each collector.
 */
fun ImApiManager.deleteCommonPhrases(req: ImCommonPhrasesDeleteReq) = flow {
    val result = ImApiManager.baseClient.requestData {
        ApiServicesFactory.instance.getImService().deleteCommonPhrasesRequest(req)
    }
    emit(result)
}
