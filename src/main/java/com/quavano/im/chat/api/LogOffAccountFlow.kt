package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 注销
 */
fun logOffAccount(): Flow<Boolean> = flow {
    // Cold flow: each collect sends a new sign-out request.
    val data = ImApiManager.instance.requestData {
        ApiServicesFactory.instance.getImService().signOut()
    }
    emit(data)
}
