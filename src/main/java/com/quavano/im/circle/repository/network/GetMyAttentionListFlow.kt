package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.resp.CircleAttentionListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取我关注的人的动态
internal fun getMyAttentionList(
    limit: Int,
    offset: Long?
): Flow<CircleAttentionListResp> = flow {
    // Unlike the other list calls, the offset is forwarded as given, including null, with no "0"
    // mapping.
    emit(
        CircleHttpRequestManager.instance.requestData {
            CircleApiServicesFactory.getCircleService().getMyAttentionList(limit, offset)
        })
}
