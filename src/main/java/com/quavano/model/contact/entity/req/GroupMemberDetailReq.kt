/*
 * Carries group and user ids plus two nullable flags, all mutable.
 */
package com.quavano.model.contact.entity.req

data class GroupMemberDetailReq(

    var imGroupId : String?,
    var imUserId : String?,
    var isNotice : Boolean?,
    var isTop : Boolean?

)
