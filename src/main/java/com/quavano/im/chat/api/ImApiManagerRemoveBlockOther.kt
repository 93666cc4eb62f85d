package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected; every new collection repeats the request.
 */
internal fun ImApiManager.removeBlockOther(userId: String): Flow<String> = flow {
    emit(
        baseClient.requestData {
            ApiServicesFactory.imService.removeBlockOther(userId)
        }
    )
}
