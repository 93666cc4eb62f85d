/*
 * Hands the show-status request object as is to the common service and returns the
 * BaseResp<Boolean>, which UpdateExternalShowStatusFlow unwraps through callApi.
 */
package com.quavano.personal.api

import com.quavano.model.contact.entity.req.UpdateExternalShowStatusReq
import com.quavano.module.net.retrofit.resp.BaseResp

class UpdateExternalShowStatusRequest(private val req: UpdateExternalShowStatusReq) {
    suspend operator fun invoke(): BaseResp<Boolean> {
        return PersonalServicesFactory.instance.getCommApiService().updateExternalShowStatus(req)
    }
}
