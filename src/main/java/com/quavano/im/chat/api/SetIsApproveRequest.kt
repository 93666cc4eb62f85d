package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Both arguments go to setApprove as given, with no local validation.
 */
internal suspend fun setIsApproveRequest(isApprove: Boolean, imUserId: String): BaseResp<String> {
    return ApiServicesFactory.instance.getImService().setApprove(isApprove, imUserId)
}
