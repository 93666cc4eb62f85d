package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Forwards the flag directly and returns the service's BaseResp without inspecting it.
 */
suspend fun setIsShowLabelRequest(isShowLabel: Boolean): BaseResp<String> {
  return ContactApiServicesFactory.instance.getContactService().setIsShowLabel(
    isShowLabel
  )
}
