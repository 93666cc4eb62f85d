package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until it is collected, and each collect sends once more.
 */
fun saveBlockFlow(userId: String): Flow<String> =
    flow { emit(ImApiManager.instance.requestData { saveBlockRequest(userId) }) }
