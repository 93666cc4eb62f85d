package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Suspends on the service call and returns its BaseResp unchanged, without unwrapping it.
 */
internal suspend fun removeTrendRequest(trendId: String,userId:String) : BaseResp<String> {
    return  CircleApiServicesFactory.getCircleService().removeTrend(trendId,userId)
}
