package com.quavano.im.chat.api

import com.quavano.model.im.req.ImPunchInReq
import kotlinx.coroutines.flow.flow

/**
 * Sends to the checkInReport endpoint; each collection sends a new request.
 */
internal fun ImApiManager.punchIn(req: ImPunchInReq) = flow {
    emit(
        instance.requestData {
            ApiServicesFactory.instance.getImService().checkInReport(req)
        }
    )
}
