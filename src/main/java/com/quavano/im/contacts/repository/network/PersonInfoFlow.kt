package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.req.PersonInfoReq
import com.quavano.model.contact.entity.resp.PersonInfoResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun personInfoFlow(param: PersonInfoReq): Flow<PersonInfoResp?> {
    return flow {
        // Each collection repeats the lookup with the same param, and the emitted value may be
        // null.
        emit(HttpRequestManager.baseClient.requestData { personInfoRequest(param) })
    }
}
