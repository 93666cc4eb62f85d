package com.quavano.im.chat.api

import com.quavano.model.im.req.ImSetReceiveMsgReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// 设置是否接收消息
fun setIsReceiveMsg(req: ImSetReceiveMsgReq): Flow<String> = flow {
    // The whole req object is passed unchanged; the flow emits one requestData result.
    emit(ImApiManager.instance.requestData<String> {
        ApiServicesFactory.instance.getImService().setReceiveMessage(req)
    })
}
