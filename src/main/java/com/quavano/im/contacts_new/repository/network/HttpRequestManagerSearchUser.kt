package com.quavano.im.contacts_new.repository.network

import com.quavano.model.contact.entity.resp.DeptUserResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends a new search request.
 */
internal fun searchUser(
    name: String,
    tenantId: String,
): Flow<List<DeptUserResp>?> = flow {
    val result = HttpRequestManager.instance.requestData { searchUserData(name, tenantId) }
    emit(result)
}
