package com.quavano.im.chat.api

import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Forwards req unchanged and returns the BaseResp without inspecting its status.
 */
internal suspend fun setFriendNoticeAndTopRequest(req: ImSetNoticeAndTopReq): BaseResp<String> {
    return ApiServicesFactory.instance.getImService().setFriendNoticeAndTop(req)
}
