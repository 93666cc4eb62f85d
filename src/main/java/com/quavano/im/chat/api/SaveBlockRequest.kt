package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the response wrapper as it is; nothing here checks its status.
 */
suspend fun saveBlockRequest(userId: String): BaseResp<String> {
    return ApiServicesFactory.instance.getImService().saveBlock(userId)
}
