package com.quavano.im.chat.api

import com.quavano.model.im.req.DialogueAddOrUpdateReq

/**
 * 添加/修改话术
 */
internal suspend fun addOrUpdateDialogueRequest(req: DialogueAddOrUpdateReq) = ApiServicesFactory.instance.getImService().addOrUpdateDialogue(req)
