package com.quavano.im.chat.api

import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected; each collection repeats the removeBlock call.
 */
fun ImApiManager.deleteMask(userId: String) = flow {
    val result = ImApiManager.baseClient.requestData {
        ApiServicesFactory.instance.getImService().removeBlock(userId)
    }

    emit(result)
}
