package com.quavano.im.chat.api

import com.quavano.model.im.req.ImUpdateFriendNickReq
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected; collecting again resends the remark change.
 */
fun modifyRemark(req: ImUpdateFriendNickReq) = flow<String> {
    emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().modifyFriendRemark(req) })
}
