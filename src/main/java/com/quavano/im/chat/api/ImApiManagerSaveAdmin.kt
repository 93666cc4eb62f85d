package com.quavano.im.chat.api

import com.quavano.model.im.req.ImGroupAddAdminReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * param goes through unchanged; the request starts only when the flow is collected.
 */
internal fun ImApiManager.saveAdmin(param: ImGroupAddAdminReq): Flow<String> = flow {
    emit(
        baseClient.requestData {
            ApiServicesFactory.imService.addGroupAdmin(param)
        }
    )
}
