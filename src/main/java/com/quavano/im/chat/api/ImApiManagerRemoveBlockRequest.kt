package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Not wrapped in requestData, so callers get the raw BaseResp to check.
 */
internal suspend fun removeBlockRequest(userId: String): BaseResp<String?> =
    ApiServicesFactory.instance.getImService().removeBlockById(userId)
