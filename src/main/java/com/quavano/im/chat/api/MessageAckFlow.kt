package com.quavano.im.chat.api

import com.quavano.model.im.req.ImMessageAckReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 消息接收反馈
 */
fun messageAck(imMessageAckReq: ImMessageAckReq): Flow<String> = flow {
    // Each collect re-sends the ack; the flow emits a single value.
    val data = ImApiManager.instance.requestData {
        ApiServicesFactory.instance.getImService().ackMessage(imMessageAckReq)
    }
    emit(data)
}
