package com.quavano.im.chat.api

import com.quavano.model.im.req.ImUpdateNickInGroupReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected, and each collection sends again.
 */
internal fun updateNickInGroup(req: ImUpdateNickInGroupReq): Flow<String> = flow {
    emit(ImApiManager.instance.requestData { updateNickInGroupRequest(req) })
}
