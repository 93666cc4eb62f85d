package com.quavano.model.im.req

import java.util.ArrayList

/**
 * imMemberIdList has no default, so callers must pass it, even null.
 */
data class ImGroupDeleteAdminReq(
    /**
     * 群ID  (必填)
     */
    val imGroupId: String?,
    /**
     * 操作人用户IM ID  (必填)
     */
    val imUserId: String? = null,
    val imMemberIdList: ArrayList<String>?
)
