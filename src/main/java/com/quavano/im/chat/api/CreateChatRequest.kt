package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatCreateReq

/**
 * 创建会话
 */
internal suspend fun createChatRequest(req: ImChatCreateReq) = ApiServicesFactory.instance.getImService().createChat(req)
