/*
 * Carries one enterprise's card details, such as departments, posts, contact data and staff count,
 * as a Parcelable value that can be passed between Android components.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterpriseBusCard(
    val tenantId: String? = null,

    val enterpriseId: String? = null,
    /**
     * 企业名称
     */
    val name: String? = null,
    /**
     * 逻辑上是企业图标
     */
    val avatar: String? = null,
    /**
     * 接口部门名称
     */
    val deptNames: List<String>? = null,
    /**
     * 电话号码
     */
    val mobile: String? = null,
    /**
     * 邮件地址
     */
    val email: String? = null,
    /**
     * 接口岗位名称
     */
    val postNames: List<String>? = null,
    /**
     * 企业员工数量
     */
    val empNum: Int? = null,

    var mainTenant: Boolean? = null,
    /**
     * 外部企业
     */
    var externalShow: Boolean? = null,
    var checked: Boolean? = false,

    ) : Parcelable
