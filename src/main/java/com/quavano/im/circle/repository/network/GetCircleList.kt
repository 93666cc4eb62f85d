package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.resp.MyTrendResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyTrendResp>.emitCircleList(req: MyCircleReq) {
  emit(
    CircleHttpRequestManager.instance.dealData {
      // A missing limit or type is sent as 0, not left out; only offset may go as null.
      CircleApiServicesFactory.instance.getCircleService().getTrendList(
        req.limit ?: 0,
        req.type ?: 0,
        // an offset of "0" means the first page and is sent as no offset
        if (req.offset == "0") null else req.offset
      )
    }
  )
}
