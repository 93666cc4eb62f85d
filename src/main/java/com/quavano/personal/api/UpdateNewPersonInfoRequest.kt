/*
 * Sends the NewPersonInfoVO to updateNewPersonInfo and returns the wrapped Boolean; invoke
 * suspends, so it must run inside a coroutine.
 */
package com.quavano.personal.api

import com.quavano.model.personal.NewPersonInfoVO
import com.quavano.module.net.retrofit.resp.BaseResp

class UpdateNewPersonInfoRequest(private val vo: NewPersonInfoVO) {
    suspend operator fun invoke(): BaseResp<Boolean> {
        return PersonalServicesFactory.instance.getCommApiService().updateNewPersonInfo(vo)
    }
}
