package com.quavano.im.chat.api

import com.quavano.model.im.req.ImArtcTokenReq
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * aRtc会话
 */
internal suspend fun artcTokenRequest(req: ImArtcTokenReq): BaseResp<ImArtcTokenResp> {
        // Fetches the RTC token through the IM service's Aliyun endpoint.
        return ApiServicesFactory.instance.getImService().getAliyunRtcToken(req)
    }
