package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.resp.TrendLikeResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取圈子点赞列表
internal fun getLikeList(
    trendId: String
): Flow<ArrayList<TrendLikeResp>> =
    flow {
        // The request runs only when the flow is collected, once per collector, and emits a single
        // result.
        emit(
            CircleHttpRequestManager.instance.requestData {
                CircleApiServicesFactory.getCircleService().getLikeList(trendId)
            })
    }
