package com.quavano.im.chat.api

import com.quavano.model.im.resp.ChangePathResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

    fun getChangeFilePath():Flow<ChangePathResp> {
    // Nothing is fetched until collected; each collector triggers its own request.
    return flow {

            emit(ImApiManager.instance.requestData {
                ApiServicesFactory.instance.getImService().getFileUrlList()
            })
    }
}
