package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 网络请求数据
 */
internal suspend fun memberStatusRequest(): BaseResp<Boolean> {
    // Suspends until the service answers; the caller gets the whole wrapper, not just the Boolean.
    return ContactNewApiServicesFactory.instance.getContactNewService().getMemberStatus()
}
