package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.req.DeptTreeInfoReq
import com.quavano.model.contact.entity.resp.DeptTreeResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

//获取部门明细
fun getDeptTreeByTenantId(param: DeptTreeInfoReq)= flow<List<DeptTreeResp>> {
    // Emits the tree list once per collect; flowOn runs the request on the IO dispatcher, not the
    // collector's.
    emit(HttpRequestManager.baseClient.requestData {
        ContactNewApiServicesFactory.getContactNewService().getDeptTree(param) })
}.flowOn(Dispatchers.IO)
