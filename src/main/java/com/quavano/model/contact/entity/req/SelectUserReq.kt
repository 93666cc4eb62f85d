/*
 * Carries the nullable filters (excluded group, department, tenant, user, forward flag, keyword)
 * for a user selection, plus required page and size values for paging.
 */
package com.quavano.model.contact.entity.req

data class SelectUserReq(
    var excludeMemberImGroupId: String?,
    var deptId: String?,
    var tenantId: String?,
    var imUserId: String?,//ImUserId

    var isForward: Boolean?,

    var keyword: String?, //关键字
    var page: Int, //页数
    var size: Int //每页数据数量
)
