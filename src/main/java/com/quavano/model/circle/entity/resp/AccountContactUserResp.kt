/*
 * Carries one contact user's account details between Android components as a Parcelable; every
 * field is nullable and defaults to null, so any subset can be built.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcelable
import com.quavano.model.contact.entity.resp.UserStatusResp
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountContactUserResp(
    val bpUserId: String? = null,
    val imUserId: String? = null,
    val tenantId: String? = null,
    val tenantName: String? = null,
    val userName: String? = null,
    val nickName: String? = null,
    val realNickName: String? = null,
    val avatar: String? = null,
    val avatarId: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val sex: String? = null,
    val status: String? = null,
    val userTypeE: String? = null,
    val relationE: List<String>? = null,
    val userStatusResp: UserStatusResp? = null
) : Parcelable
