package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.F2FGroupReq
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the whole BaseResp; saveRandomFlow reduces it to a String.
 */
suspend fun saveRandomRequest(req: F2FGroupReq): BaseResp<String> {
  return ContactApiServicesFactory.instance.getContactService().saveF2FRandom(req)
}
