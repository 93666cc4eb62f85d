/*
 * Works like getMyCompany, but for outer organizations. myCompanyOuterRequest runs inside
 * dealData, and the resulting CommonPageResp of MyCompanyOuterResp is emitted once to the
 * collector.
 */
package com.quavano.im.contacts_new.repository.network

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyCompanyOuterReq
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp
import kotlinx.coroutines.flow.FlowCollector

// 查询我的所在组织(外部)
suspend fun FlowCollector<CommonPageResp<MyCompanyOuterResp>>.getMyCompanyOuter(param: MyCompanyOuterReq) {
    emit(
        HttpRequestManager.instance.dealData {
            myCompanyOuterRequest(param)
        }
    )
}
