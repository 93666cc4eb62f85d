package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected, and every collection resends.
 */
fun setIsAutoJoinFellowGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> = flow {
    emit(ImApiManager.instance.requestData<String> {
        ApiServicesFactory.instance.getImService().setAutoJoinFellowGroupRequest(
            isAutoJoin, imUserId
        )
    })
}
