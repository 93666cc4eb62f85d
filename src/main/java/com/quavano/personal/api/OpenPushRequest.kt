/*
 * Passes the PushReq unchanged to the common service's openPush call and returns its raw BaseResp
 * wrapper.
 */
package com.quavano.personal.api

import com.quavano.model.im.req.PushReq
import com.quavano.module.net.retrofit.resp.BaseResp

class OpenPushRequest(private val req: PushReq) {
    suspend operator fun invoke(): BaseResp<Boolean> {
        return PersonalServicesFactory.instance.getCommApiService().openPush(req)
    }
}
