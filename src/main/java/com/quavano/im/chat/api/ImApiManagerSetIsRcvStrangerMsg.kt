package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// 设置是否能够接受陌生人信息
fun setIsRcvStrangerMsg(isRcvStrangerMsg: Boolean, imUserId: String): Flow<String> = flow {
    // Nothing is sent until collection; collecting twice sends the setting twice.
    emit(ImApiManager.instance.requestData<String> {
        ApiServicesFactory.instance.getImService().setRcvStrangerMsg(
            isRcvStrangerMsg, imUserId
        )
    })
}
