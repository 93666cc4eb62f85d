package com.quavano.im.chat.api

import com.quavano.model.im.req.ImExchangePhoneApprove
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected; each collection sends the approval again.
 */
fun exchangePhoneApprove(approve: ImExchangePhoneApprove): Flow<Any> = flow {
    emit(
        ImApiManager.instance.requestData {
            exchangePhoneApproveRequest(approve)
        }
    )
}
