package com.quavano.im.chat.api

import com.quavano.model.im.req.ImCommonPhrasesAddReq

/**
 * 添加常用语
 */
internal suspend fun addCommonPhrasesRequest(req: ImCommonPhrasesAddReq) = ApiServicesFactory.instance.getImService().addCommonPhrase(req)
