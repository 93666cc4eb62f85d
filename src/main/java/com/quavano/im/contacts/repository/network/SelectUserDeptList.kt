package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.DeptReq
import com.quavano.model.contact.entity.resp.DeptResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Runs listDepts once per collection and emits the single result that requestData returns.
 */
internal fun selectUserDeptListFlow(req: DeptReq): Flow<List<DeptResp>> = flow {
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().listDepts(req)
    })
}
