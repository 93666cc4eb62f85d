package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// 设置群聊人是是否需要审核
fun setIsGroupApprove(isGroupApprove: Boolean, imUserId: String): Flow<String> = flow {
    // Emits one value, the requestData result, then the flow completes.
    emit(ImApiManager.instance.requestData<String> {
        ApiServicesFactory.instance.getImService().setGroupApprove(isGroupApprove, imUserId)
    })
}
