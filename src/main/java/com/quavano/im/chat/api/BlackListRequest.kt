package com.quavano.im.chat.api

import com.quavano.model.im.req.ImBlackListReq
import com.quavano.model.im.resp.ImBlackListResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 黑名单列表
 */
internal suspend fun blackListRequest(req: ImBlackListReq): BaseResp<ImBlackListResp> {
        // Returns one page of the blacklist; which page is set by req.
        return ApiServicesFactory.instance.getImService().getBlackListPage(req)
    }
