/*
 * Sends the given string to the common API service as the single avatarUrl entry of a map body.
 */
package com.quavano.personal.api

import com.quavano.module.net.retrofit.resp.BaseResp

class ModifyPersonalAvatarRequest(private val param: String) {
    suspend operator fun invoke(): BaseResp<Boolean> {
        return PersonalServicesFactory.instance.getCommApiService().modifyPersonalAvatar(mapOf("avatarUrl" to param))
    }
}
