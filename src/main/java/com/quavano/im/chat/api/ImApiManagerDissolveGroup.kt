package com.quavano.im.chat.api

import com.quavano.model.im.req.ImGroupDissolveReq
import kotlinx.coroutines.flow.flow

/**
 * Collecting twice sends the dissolve request twice, because this flow is cold.
 */
fun ImApiManager.dissolveGroup(req: ImGroupDissolveReq) = flow {
    val result = ImApiManager.baseClient.requestData {
        ApiServicesFactory.instance.getImService().dissolveGroup(req)
    }
    emit(result)
}
