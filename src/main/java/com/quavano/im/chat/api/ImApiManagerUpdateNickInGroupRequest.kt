package com.quavano.im.chat.api

import com.quavano.model.im.req.ImUpdateNickInGroupReq
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * The nickname in a group is sent through the member remark service call.
 */
internal suspend fun updateNickInGroupRequest(req: ImUpdateNickInGroupReq):
        BaseResp<String> {
    return ApiServicesFactory.instance.getImService().modifyGroupMemberRemark(req)
}
