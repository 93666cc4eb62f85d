package com.quavano.oa.api

import com.quavano.model.oa.body.UpdateMarkBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object OaApiManager {

    /**
     * Cold flow: each collection re-sends the request and emits one Boolean.
     */
    fun updateTrackDatas(body:List<UpdateMarkBody>):Flow<Boolean> = flow {
        emit(instance.requestData {
            requestUpdateTrackDatas(body)
        })
    }

}
