package com.quavano.im.chat.api

import com.quavano.model.im.req.ImBlackListReq
import com.quavano.model.im.resp.ImBlackListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

   fun getBlackList(req: ImBlackListReq):Flow<ImBlackListResp> {
    // Cold flow: the request runs only when collected, and again on each collection.
    return flow {

            emit(ImApiManager.instance.requestData {
                ApiServicesFactory.instance.getImService().blackList(req)
            })
    }
}
