package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

internal suspend fun setBlackRequest(black: Boolean, imUserId: String): BaseResp<String> {
    // true picks the "save" path segment and false picks "remove"; the call is otherwise
    // identical.
    val path = if (black) "save"
    else "remove"
    return ApiServicesFactory.instance.getImService().getUserBlackByPath(path, imUserId)
}
