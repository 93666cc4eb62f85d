package com.quavano.im.circle.repository.network

import android.util.Log
import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.SendTrendReq
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected, and each collection sends again.
 */
fun sendTrend(param: SendTrendReq) =flow{
    emit(CircleHttpRequestManager.instance.requestData{
        Log.e("TAG", "sendTrend: 6666", null)
        CircleApiServicesFactory.instance.getCircleService().sendTrend(param)
    })
}
