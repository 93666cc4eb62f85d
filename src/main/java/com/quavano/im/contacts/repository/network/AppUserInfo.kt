package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.AppUserReq
import com.quavano.model.contact.entity.resp.AppUserResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * An exception thrown inside the requestData block fails this flow for the collector.
 */
fun getAppUserInfo(param: AppUserReq): Flow<AppUserResp> = flow {
    emit(
        HttpRequestManager.instance.requestData {
            ContactApiServicesFactory.instance.getContactService().getAppUserInfo(param)
        }
    )
}
