/*
 * Requests one user's stat details and emits the single result into the calling flow.
 */
package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyCircleInfoResp>.emitCircleInfo(
  userId: String,
  adminAccess: Boolean
) {
  emit(
    CircleHttpRequestManager.instance.dealData {
      // Both arguments are forwarded exactly as given.
      CircleApiServicesFactory.instance.getCircleService().getUserStatDetail(userId, adminAccess)
    }
  )
}
