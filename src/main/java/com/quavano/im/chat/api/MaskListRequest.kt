package com.quavano.im.chat.api

import com.quavano.model.im.resp.ImMaskListResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Fetches one page of the block list. Limit and offset are passed through unchanged.
 */
suspend fun maskListRequest(limit: Int, offset: String): BaseResp<ImMaskListResp> = ApiServicesFactory.instance.getImService().getBlockList(limit,offset)
