/*
 * Forwards enterpriseId and avatarUrl as two separate arguments, in that order, to the common
 * service's upEntAvatar call.
 */
package com.quavano.personal.api

import com.quavano.module.net.retrofit.resp.BaseResp

class UpEntAvatarRequest(private val enterpriseId: String, private val avatarUrl: String) {
    suspend operator fun invoke(): BaseResp<String> {
        return PersonalServicesFactory.instance.getCommApiService().upEntAvatar(enterpriseId, avatarUrl)
    }
}
