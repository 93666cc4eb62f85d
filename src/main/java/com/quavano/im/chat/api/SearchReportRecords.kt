package com.quavano.im.chat.api

import com.quavano.model.im.req.ImReportRecordReq
import com.quavano.model.im.resp.ImChatMsgListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun searchReportRecords(imReportRecordReq: ImReportRecordReq): Flow<ImChatMsgListResp?> {
    // Emits one value, possibly null; every new collection repeats the report request.
    return flow {
        emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().searchCheckInReportMessages(imReportRecordReq) })
    }
}
