package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the service's BaseResp untouched; saveBlock passes this call to requestData.
 */
internal suspend fun saveBlockRequest(userId: String) : BaseResp<String> {
    return  CircleApiServicesFactory.getCircleService().saveBlock(userId)
}
