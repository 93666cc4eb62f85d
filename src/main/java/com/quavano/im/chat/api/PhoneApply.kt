package com.quavano.im.chat.api

import com.quavano.model.im.req.ImPhoneApplyReq
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends a new phone exchange application to the server.
 */
fun phoneApply(req: ImPhoneApplyReq) = flow<Any> {
    emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().applyPhoneExchange(req) })
}
