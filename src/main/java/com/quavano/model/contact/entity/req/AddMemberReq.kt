/*
 * Holds a group id and the user ids invited into it.
 */
package com.quavano.model.contact.entity.req

import java.util.ArrayList

data class AddMemberReq(
    var imGroupId: String?, //群ID
    var imUserId: String?,
    var imUserIdList: ArrayList<String>?, //被邀请用户id列表
)
