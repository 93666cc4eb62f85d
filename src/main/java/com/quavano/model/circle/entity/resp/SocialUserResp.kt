/*
 * Holds a social user's avatar, tenant name, id, name, type and status. Every field is nullable
 * and has no default.
 */
package com.quavano.model.circle.entity.resp

import com.quavano.model.contact.entity.resp.UserStatusResp

data class SocialUserResp(
    val avatarUrl: String?,
    val tenantName:String?,
    //用户ID
    val userId: String?,
    //用户的名称(注意：这个接口没有accountId，所以要区分好是用的UserId还是AccountId)
    val userName: String?,
    //用户类型
    val userTypeE: String?,
    val userStatusResp: UserStatusResp?
)
