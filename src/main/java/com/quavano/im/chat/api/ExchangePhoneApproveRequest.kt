package com.quavano.im.chat.api

import com.quavano.model.im.req.ImExchangePhoneApprove
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * The body is typed Any, so callers get no structured result.
 */
internal suspend fun exchangePhoneApproveRequest(approve: ImExchangePhoneApprove): BaseResp<Any> {
    return ApiServicesFactory.instance.getImService().approvePhoneExchange(approve)
}
