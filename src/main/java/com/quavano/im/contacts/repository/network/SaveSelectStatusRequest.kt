package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * statusId is forwarded unchecked, and the BaseResp is returned as received.
 */
suspend fun saveSelectStatusRequest(statusId: String): BaseResp<Boolean> {
  return ContactApiServicesFactory.instance.getContactService().chooseUserStatus(statusId)
}
