package com.quavano.im.chat.api

import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.resp.ImSearchChatMsgListResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Suspends until the service answers; the wrapper comes back without a status check.
 */
suspend fun searchChatRecordsRequest(req: ImSearchChatMsgListReq): BaseResp<ImSearchChatMsgListResp> {
    return ApiServicesFactory.instance.getImService().searchChatMessages(req)
}
