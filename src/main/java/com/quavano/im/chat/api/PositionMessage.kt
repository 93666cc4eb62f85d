package com.quavano.im.chat.api

import com.quavano.model.im.req.ImPositionMessageReq
import com.quavano.model.im.resp.ImChatMsgModel
import kotlinx.coroutines.flow.flow

/**
 * The request waits for collection; the whole message list arrives as one emission.
 */
fun positionMessage(imPositionMessageReq: ImPositionMessageReq) = flow<List<ImChatMsgModel>> {
    emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().getPositionMessages(imPositionMessageReq) })
}
