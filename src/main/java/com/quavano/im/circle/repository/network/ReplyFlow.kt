package com.quavano.im.circle.repository.network

import com.quavano.model.circle.entity.req.CommentReq
import kotlinx.coroutines.flow.flow

/**
 * Each collection performs a new reply request and emits requestData's result once.
 */
fun replyFlow(req: CommentReq) = flow {
    emit(CircleHttpRequestManager.instance.requestData { fetchReplyPage(req) })
}
