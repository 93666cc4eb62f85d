/*
 * Holds one group member's response data alongside mutable UI state such as selection, visibility
 * and label expansion, and adds a list extension that sets each member's visibility from a check
 * mode, always keeping members with imUserId "0" hidden.
 */
package com.quavano.model.contact.entity.resp

import com.quavano.model.contact.entity.enum_.OperaType

/**
 * operaType defaults to the ordinal of OperaType.COMMON, so reordering that enum changes the
 * stored default.
 */
data class GroupMemberResp(
    var operaType: Int = OperaType.COMMON.ordinal,
    var imGroupId :String?= null,
    var imUserId: String? = null,
    var isNotice: Boolean? = null,
    var isTop: Boolean? = null,
    var memberAvatar: String? = null,
    var memberAvatarUrl: String? = null,
    var memberName: String? = null,
    var memberPhone: String? = null,
    var memberRemark: String? = null,
    var memberTenantName: String? = null,
    var memberType: String? = null,//群成员类型
    var select: Boolean = false,
    var canSelect: Boolean = true,
    var visibility: Boolean = false,
    var canDissolve: Boolean? = true,//是否可以解散群聊（默认可以）
    var isMore: Boolean? = false,
    var labelExpand: Boolean = false,// 标签展开状态（默认收起）
    var labelPosition: Int = 0,//标签展示条数/行
    val labelList: List<String>? = null,//员工标签

    val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,//存在的内部群成员信息
    val userStatusResp: UserStatusResp? = null,//重载附加数据
    val deptList: List<DeptList>? = null,//重载附加数据
    val postList: List<PostRespList>? = null,//重载附加数据
    val robotInfoResp: RobotResp? = null,//重载附加数据
    val relation: String? = null,//重载附加数据


    val tenantName:String?=null,
    val tenantId:String?=null


)

/**
 * Changes each element in place and returns nothing; an empty list stays unchanged.
 */
fun List<GroupMemberResp>.convert(checkMode: Boolean) {
    this.forEach { groupMemberResp  ->
        if (groupMemberResp .imUserId == "0") {
            // Hidden whatever checkMode is; a null imUserId goes to the else branch.
            groupMemberResp .visibility = false
        } else {
            // For example, checkMode true with imUserId "12" gives visibility true.
            groupMemberResp .visibility = checkMode
        }
    }
}
