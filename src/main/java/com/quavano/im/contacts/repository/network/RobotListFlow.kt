package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.resp.RobotResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Single emission per collection; collecting again repeats the listAddRobots call.
 */
fun getRobotList(imGroupId: String): Flow<List<RobotResp>> = flow {
    val ret = HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().listAddRobots(imGroupId)
    }
    emit(ret)
}
