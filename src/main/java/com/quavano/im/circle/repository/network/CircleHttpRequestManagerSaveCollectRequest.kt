package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the raw BaseResp unchanged; saveCollect passes this call to requestData.
 */
internal suspend fun saveCollectRequest(trendId: String) : BaseResp<String> {
    return  CircleApiServicesFactory.getCircleService().saveCollect(trendId)
}
