package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the response envelope as is, without requestData; callers handle it.
 */
internal suspend fun getImUserIdRequest(): BaseResp<String> {
    return ApiServicesFactory.instance.getImService().getImUserId()
}
