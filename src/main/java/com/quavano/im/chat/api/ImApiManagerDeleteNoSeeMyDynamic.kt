package com.quavano.im.chat.api

import kotlinx.coroutines.flow.flow

/**
 * Each collect issues a fresh request; the flow emits once, then completes.
 */
fun ImApiManager.deleteNoSeeMyDynamic(userId: String) = flow {
    val result = ImApiManager.baseClient.requestData {
        ApiServicesFactory.instance.getImService().removeBlockOtherById(userId)
    }
    emit(result)
}
