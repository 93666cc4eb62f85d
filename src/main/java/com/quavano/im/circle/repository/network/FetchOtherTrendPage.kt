package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.MyCircleReq

/**
 * Same limit and offset mapping as fetchMyTrendPage; targetUserId passes through unchanged.
 */
suspend fun fetchOtherTrendPage(req: MyCircleReq) = CircleApiServicesFactory.instance.getCircleService()
    .getOtherTrendList(
        req.limit ?: 0,
        if (req.offset == "0") null else req.offset,
        req.targetUserId
    )
