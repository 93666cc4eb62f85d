package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import kotlinx.coroutines.flow.flow

/**
 * enterpriseBusCardInfoList数据请求转换
 */
internal fun enterpriseBusCardInfoList(userId: String) = flow {
    // One emission per collect; collect again to fetch the list anew.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().listEnterpriseBusCards(userId)
    })
}
