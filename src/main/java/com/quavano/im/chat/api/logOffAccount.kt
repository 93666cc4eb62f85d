package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun logOffAccount(): Flow<Boolean> =
    flow {
        // Each collection sends a new log-off request; none is sent before collection.
        emit(
            ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().logOffAccount() }
        )
    }
