/*
 * Holds a nullable group ID, an optional single user ID and a user ID list that callers must pass.
 */
package com.quavano.model.im.req

import java.util.ArrayList

data class ImGroupAddAdminReq(
    /**
     * 群ID  (必填)
     */
    val imGroupId: String?,
    /**
     * 要设置管理员的成员用户ID (必填)
     */
    val imUserId: String? = null,
    val imUserIdList: ArrayList<String>?
)
