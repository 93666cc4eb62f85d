package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun setAutoJoinIndustryGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> {
    // Emits once per collection; collecting twice issues the setting request twice.
    return flow {
        emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().setAutoJoin(isAutoJoin, imUserId) })
    }
}
