/*
 * Bundles three optional views of one user, each defaulting to null.
 */
package com.quavano.model.contact.entity.resp

data class DeptUserInfoResp(
    val groupMemberInnerExistResp: GroupMemberInnerExistResp?=null,
    val selectorEmployeeResp: DeptUserResp?=null,
    val userStatusResp: UserStatusResp?=null
)
