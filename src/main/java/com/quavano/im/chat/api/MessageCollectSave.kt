package com.quavano.im.chat.api

import com.quavano.model.im.req.ImMessageIdListReq
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the save request runs only when collected, emitting once.
 */
fun messageCollectSave(req: ImMessageIdListReq) = flow<Any> {
    emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().saveCollectedMessages(req) })
}
