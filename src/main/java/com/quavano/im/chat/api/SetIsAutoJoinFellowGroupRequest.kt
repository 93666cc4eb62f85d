package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the BaseResp as received; nothing here checks its status.
 */
internal suspend fun setIsAutoJoinFellowGroupRequest(isAutoJoin: Boolean, imUserId: String): BaseResp<String> {
    return ApiServicesFactory.instance.getImService().setAutoJoinFellowGroup(isAutoJoin, imUserId)
}
