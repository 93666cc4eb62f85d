package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.MyCircleReq

/**
 * A null limit is sent as 0, and offset "0" as null.
 */
suspend fun fetchMyTrendPage(req: MyCircleReq) =
    CircleApiServicesFactory.instance.getCircleService()
        .getMyTrendList(req.limit ?: 0, if (req.offset == "0") null else req.offset)
