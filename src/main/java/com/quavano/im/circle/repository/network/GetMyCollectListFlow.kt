package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.resp.MyTrendResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取我收藏的动态
internal fun getMyCollectList(
    param: MyCircleReq
): Flow<MyTrendResp> = flow {
    // A null limit is sent as 0, and each collection of this flow sends a fresh request.
    emit(
        CircleHttpRequestManager.instance.requestData {
            // 偏移量为 "0" 时不传，表示从第一页开始
            CircleApiServicesFactory.getCircleService().getMyCollectList(
                param.limit ?: 0,
                if (param.offset == "0") null else param.offset
            )
        })
}
