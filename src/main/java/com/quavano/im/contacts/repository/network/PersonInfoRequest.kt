package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.PersonInfoReq
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 网络请求数据
 */
internal suspend fun personInfoRequest(param: PersonInfoReq): BaseResp<PersonInfoResp?> {
    // Only these three fields of param are sent, as separate arguments in this order; other fields
    // are ignored.
    return ContactApiServicesFactory.instance.getContactService().getPersonInfo(
        param.imUserId, param.isHidden, param.isHiddenPhone
    )
}
