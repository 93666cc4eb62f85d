/*
 * Performs one chat-collect trend-list request and emits its result into the calling flow
 * collector.
 */
package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.resp.MyTrendResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyTrendResp>.emitChatCollectList(req: MyCircleReq) {
  emit(
    CircleHttpRequestManager.instance.dealData {
      // The whole request object is passed to the service unchanged.
      CircleApiServicesFactory.instance.getCircleService().getChatCollectTrendList(req)
    }
  )
}
