package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one value; every new collect repeats the request from scratch.
 */
fun saveBlockOtherFlow(userId: String): Flow<String> =
    flow { emit(ImApiManager.instance.requestData { saveBlockOtherRequest(userId) }) }
