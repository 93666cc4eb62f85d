/*
 * Carries one project's location, business, tenant, member and tag data; @Parcelize generates its
 * Parcelable code, and no field has a default, so every value must be passed.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyProjectScientificResp(
    val bizSource: String?,
    val cityName: String?,
    val memberList: ArrayList<MemberList>?,
    val projectBusinessId: String?,
    val projectBusinessName: String?,
    val projectId: String?,
    val projectName: String?,
    val provinceName: String?,
    val tenantId: String?,
    val tagList: List<String>?
): Parcelable
