package com.quavano.im.chat.api

import com.quavano.model.im.req.ImGroupDeleteAdminReq
import kotlinx.coroutines.flow.flow

/**
 * The request runs lazily on collect; anything it throws reaches the collector.
 */
fun deleteAdmin(param: ImGroupDeleteAdminReq) = flow {
    emit(ImApiManager.instance.requestData {
        ApiServicesFactory.getImService().deleteGroupAdmin(param)
    })
}
