package com.quavano.im.chat.api

import com.quavano.model.im.req.SaveShareReq
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the raw wrapper; reading its String payload is left to callers.
 */
suspend fun saveShareRequest(req: SaveShareReq): BaseResp<String> {
    return ApiServicesFactory.instance.getImService().saveShare(req)
}
