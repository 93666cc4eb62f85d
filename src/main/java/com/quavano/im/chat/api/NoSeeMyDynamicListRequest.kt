package com.quavano.im.chat.api

import com.quavano.model.im.resp.ImMaskListResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Calls getBlockedOtherList rather than getBlockList, but returns the same ImMaskListResp type.
 */
suspend fun noSeeMyDynamicListRequest(limit: Int, offset: String): BaseResp<ImMaskListResp> = ApiServicesFactory.instance.getImService().getBlockedOtherList(limit,offset)
