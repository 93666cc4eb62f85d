package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.NoticeReq
import com.quavano.model.circle.entity.resp.TrendNoticeResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取消息列表接口
internal fun getMessageList(
    req: NoticeReq
): Flow<TrendNoticeResp> = flow {
    // A null limit is sent as 0; only the exact string "0" drops the offset, and any other value
    // is passed on as text.
    emit(
        CircleHttpRequestManager.instance.requestData {
            // 偏移量为 "0" 时不传，表示从第一页开始
            CircleApiServicesFactory.getCircleService().getMessageList(
                req.limit ?: 0,
                req.messageTypeEnumE,
                if (req.offset == "0") null else req.offset.toString()
            )
        })
}
