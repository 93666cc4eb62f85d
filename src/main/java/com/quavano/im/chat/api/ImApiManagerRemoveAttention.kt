package com.quavano.im.chat.api

import kotlinx.coroutines.flow.flow

/**
 * 删除关注
 */
fun ImApiManager.removeAttention(imUserId: String) = flow {
    // Nothing is sent until collected; each collection repeats the request.
    emit(
        instance.requestData {
            ApiServicesFactory.instance.getImService().removeUserAttention(imUserId)
        }
    )
}
