package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.resp.TrendVisitorResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 圈子我的模块 获取历史浏览用户列表
 */
fun getVisitorList(
    limit: Int,
    userId: String,
    offset: String,
    channel: String,

    ): Flow<TrendVisitorResp> = flow {

    // Cold flow: nothing is requested until it is collected. Each collection sends the request
    // again and emits one response.
    emit(
        CircleHttpRequestManager.instance.requestData {
            CircleApiServicesFactory.circleService.getVisitorList(limit, userId, offset, channel)
        }
    )

}
