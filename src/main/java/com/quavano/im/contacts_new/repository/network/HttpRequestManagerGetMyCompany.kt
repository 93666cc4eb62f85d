/*
 * Fetches one page of the user's organizations inside a flow. myCompanyRequest runs inside
 * dealData, and the CommonPageResp typed payload that dealData returns is emitted once.
 */
package com.quavano.im.contacts_new.repository.network

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyCompanyReq
import com.quavano.model.contact.entity.resp.MyCompanyResp
import kotlinx.coroutines.flow.FlowCollector

// 查询我的所在组织
suspend fun FlowCollector<CommonPageResp<MyCompanyResp>>.getMyCompany(param: MyCompanyReq) {
    emit(
        HttpRequestManager.instance.dealData {
            myCompanyRequest(param)
        }
    )
}
