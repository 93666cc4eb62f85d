package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.resp.RobotResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetched anew on each collection; an exception thrown by the request reaches the collector and
 * skips emit.
 */
fun getRobotInfo(imGroupId: String, robotId: String): Flow<RobotResp> = flow {
    val ret = HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().getRobotDetail(imGroupId, robotId)
    }
    emit(ret)
}
