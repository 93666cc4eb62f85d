package com.quavano.im.chat.api

import kotlinx.coroutines.flow.flow

/**
 * Cold flow with one emission, so collecting twice queries this group twice.
 */
internal fun getAtListAndAckSequenceFlow(imGroupId: String) = flow {
    emit(ImApiManager.instance.requestData { getAtListAndAckSequenceRequest(imGroupId) })
}
