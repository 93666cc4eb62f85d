package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import kotlinx.coroutines.flow.flow

/**
 * 设置组自动回复
 * */
internal fun addRobot(imGroupId: String, robotId: String) = flow {
    // Both ids are passed to saveRobot as given, unchecked here.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().saveRobot(imGroupId, robotId)
    })
}
