package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun setAutoJoinSchoolGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> {
    // Flag and user id go through unchanged; the request runs per collection.
    return flow {
        emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().setAutoJoinSchoolGroup(isAutoJoin, imUserId) })
    }
}
