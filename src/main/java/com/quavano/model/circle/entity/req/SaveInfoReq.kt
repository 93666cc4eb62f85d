/*
 * Holds the account profile fields and two send switches as one request object; every field is
 * nullable, so callers may leave any unset.
 */
package com.quavano.model.circle.entity.req

data class SaveInfoReq(
        /** 用户头像网络地址 */
        var accountAvatar: String?,
        var accountDesc: String?,
        var accountContactUserId: String?,//uid
        var accountName: String?,
        var tenantId: String?,//租户id
        var userId: String?,//uid
        var allowAnyoneSendSwitch: Boolean?,
        var backendSendSwitch: Boolean?,
)
