package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.resp.DeptUserInfoResp
import kotlinx.coroutines.flow.flow

/**
 * No flowOn here, so the request runs in whatever context collects this flow.
 */
fun getEmployeeByDeptId(param: EmployeeByDeptIdReq)= flow<List<DeptUserInfoResp>> {
    emit(HttpRequestManager.baseClient.requestData {
        ContactNewApiServicesFactory.getContactNewService().getEmployeeByDeptId(param) })
}
