package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.SaveInfoReq
import kotlinx.coroutines.flow.flow

/**
 * Saves only on collection; collecting twice saves twice.
 */
fun updateInfo(saveInfoReq: SaveInfoReq)= flow {
    emit(CircleHttpRequestManager.instance.requestData{
        CircleApiServicesFactory.instance.getCircleService().saveInfo(saveInfoReq)
    })
}
