package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.ReadAttentionMeListReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 圈子关注列表 查看关注我的人
 */
fun readAttentionMeList(req: ReadAttentionMeListReq): Flow<String> = flow {

    // Each collection repeats this call, so collecting twice sends the read request twice.
    emit(
        CircleHttpRequestManager.instance.requestData {
            CircleApiServicesFactory.circleService.readAttentionMeList(req)
        }
    )

}
