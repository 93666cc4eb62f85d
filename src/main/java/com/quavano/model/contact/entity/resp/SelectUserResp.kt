package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 选择人员
 */
@Parcelize
data class SelectUserResp(
    val avatar: String,
    val avatarId: String,
    val imUserId: String,
    val isForward: Boolean?,
    val tenantName: String?,
    val tenantId:String?,
    val isGroupMember: Boolean?,
    val userName: String,
    val bpUserId: String,
    val bpEmployeeId: String,
    var select:Boolean = false,
    var expand:Boolean = false,
    val deptList:List<DeptList>? = null,
) : Parcelable
