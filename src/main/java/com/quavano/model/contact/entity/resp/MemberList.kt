/*
 * Carries a member's IDs, name, avatar and type list as a Parcelable, where any property may be
 * null.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberList(
    val avatar: String?,
    val memberTypeList: List<String>?,
    val userId: String?,
    val imUserId: String?,
    val userName: String?
) : Parcelable
