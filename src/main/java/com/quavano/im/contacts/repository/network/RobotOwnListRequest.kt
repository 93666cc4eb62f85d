package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.resp.RobotResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collector triggers its own listOwnRobots call and receives exactly one list.
 */
fun getRobotOwnList(imGroupId: String): Flow<List<RobotResp>> = flow {
    val ret = HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().listOwnRobots(imGroupId)
    }
    emit(ret)
}
