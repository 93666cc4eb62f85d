package com.quavano.model.personal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 租户
 */
@Parcelize
data class Tenant(
    val authCertType: List<String>? = null,
    val tenantId: String = "",
    val tenantName: String = "",
    val userId: String = "",
    val status: String = "",
    val authStatus: String = "",
    val isUnderWay: Boolean = false,
    val isClaim: Boolean? = false,
    var isClaimAndCertifiedPermission: Boolean = false,
    val relation: String = "",
    val kind: String = "",
    var checked: Boolean = false,
    var expand: Boolean = false,
    val init: String = "",
    val employeeStatus: String = "",
    val channelBindStatus: String = "",
    val channelType: String = "",
    val channelCorpId: String = "",
    val clientType: String = "",
    val showCheckBtn: Boolean = false,
    val avatar: String? = "",
    var enterpriseId: String? = "",
    var createId: String = "",//创建人BURID
    var externalShow: Boolean = false,//外显显示控制
    var isSetUpPermission: Boolean = false,//是否设置过复核权限

    var franchiseList: List<Tenant>? = null
) : Parcelable
