package com.quavano.im.chat.api

import com.quavano.model.im.req.ImFriendDetailReq
import com.quavano.model.im.resp.ImChatFriendDetailResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected; each collector triggers its own request.
 */
internal fun getFriendDetail(req: ImFriendDetailReq): Flow<ImChatFriendDetailResp> = flow {
    emit(
        ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().getFriendDetail(req)
        }
    )
}
