package com.quavano.im.chat.api

/**
 * 获取 @ 列表以及 ack sequence
 */
internal suspend fun getAtListAndAckSequenceRequest(imGroupId: String) = ApiServicesFactory.instance.getImService().getAtListAndAckSequence(imGroupId)
