package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the raw BaseResp unchanged; saveAttention passes this call through requestData.
 */
internal suspend fun saveAttentionRequest(userId: String) : BaseResp<String> {
    return  CircleApiServicesFactory.getCircleService().saveAttention(userId)
}
