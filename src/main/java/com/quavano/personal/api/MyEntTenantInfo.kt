package com.quavano.personal.api

import com.quavano.model.personal.Tenant
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is requested until collected, and each collection sends a fresh request.
 */
fun getMyEntTenantInfo(tenantId: String): Flow<Tenant> = flow {
    emit(PersonalApiManager.instance.requestData { requestTenantInfo(tenantId) })
}

private suspend fun requestTenantInfo(tenantId: String): BaseResp<Tenant> {
    return PersonalServicesFactory.instance.getCommApiService().getTenantInfo(tenantId)
}
