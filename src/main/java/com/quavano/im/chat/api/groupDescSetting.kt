package com.quavano.im.chat.api

import com.quavano.model.im.req.ImGroupDescReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun groupDescSetting(imGroupDescReq: ImGroupDescReq): Flow<Boolean> =
    flow {
        // Emits at most one value per collection; re-collecting repeats the request.
        emit(
            ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().groupDescSetting(imGroupDescReq) }
        )
    }
