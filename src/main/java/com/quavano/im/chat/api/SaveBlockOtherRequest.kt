package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the saveBlockOther response wrapper unchanged, with no status check here.
 */
suspend fun saveBlockOtherRequest(userId: String): BaseResp<String> {
    return ApiServicesFactory.instance.getImService().saveBlockOther(userId)
}
