package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.resp.EnterpriseInfoResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * tenantId is passed through as given; an empty value still sends the request.
 */
fun getEnterpriseInfo(
    tenantId: String
): Flow<EnterpriseInfoResp> = flow {
    emit(
        HttpRequestManager.instance.requestData {
            ContactApiServicesFactory.instance.getContactService().getEnterpriseInfo(tenantId)
        }
    )
}
