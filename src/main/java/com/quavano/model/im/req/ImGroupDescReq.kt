/*
 * Holds a group ID plus an optional description, user ID and setting, all nullable.
 */
package com.quavano.model.im.req

data class ImGroupDescReq(
    var imGroupId: String?,
    var desc: String? = null,
    var imUserId: String? = null,
    var groupDescSettingEnum: String? = null,
)
