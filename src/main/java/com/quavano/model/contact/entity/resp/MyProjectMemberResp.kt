/*
 * Holds one member's avatar, identity, status and project lists, together with client-side flags
 * for expanding, selecting and whether selection is allowed.
 */
package com.quavano.model.contact.entity.resp

data class MyProjectMemberResp(
    val approvalProjectList: List<ApprovalProjectList?>?=null,
    val avatar: String?=null,
    val flexStaffProjectList: List<FlexStaffProjectList?>?=null,
    val groupMemberInnerExistResp: GroupMemberInnerExistResp?=null,
    val userId: String?=null,
    val userName: String?=null,
    val userStatusResp: UserStatusResp?=null,
    var expand: Boolean=false, //允许展开，默认false
    var select: Boolean=false,//是否选中，默认false
    var canSelect: Boolean?=true//可否选择，默认true
)
