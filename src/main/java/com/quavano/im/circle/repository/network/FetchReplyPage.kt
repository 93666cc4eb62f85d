package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.CommentReq

/**
 * Unlike the trend fetches, limit and offset are forwarded without any defaulting.
 */
suspend fun fetchReplyPage(req: CommentReq) = CircleApiServicesFactory.instance.getCircleService()
    .getReplyList(req.limit, req.commentId, req.offset, req.userId)
