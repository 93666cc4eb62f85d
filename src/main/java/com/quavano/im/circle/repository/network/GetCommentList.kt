/*
 * Fetches one page of a trend's comment replies and emits the result into the calling flow.
 */
package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.CommentReq
import com.quavano.model.circle.entity.resp.CommentInfoResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentInfoResp>.emitCommentList(req: CommentReq) {
  emit(
    CircleHttpRequestManager.instance.dealData {
      // Request fields go to the service unchanged and in this order, with no first-page offset
      // rewrite.
      CircleApiServicesFactory.instance.getCircleService().getCommentReplyByTrendList(
        req.limit,
        req.trendId,
        req.offset,
        req.userId
      )
    }
  )
}
