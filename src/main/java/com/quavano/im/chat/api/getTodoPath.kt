package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取待办事项
 */

fun getTodoPath(url: String): Flow<String> {
    // Nothing is requested until collection; each collector triggers its own call.
    return flow {
        emit(ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().getTodoPath(url)
        })
    }
}
