/*
 * Carries an account's profile between Android components. Every field is nullable and defaults to
 * null except backendSendSwitch, which defaults to false. accountName is the only mutable field.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcelable
import com.quavano.model.contact.entity.resp.UserStatusResp
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from these constructor properties.
 */
@Parcelize
data class SaveInfoResp(
    val accountAvatar: String?=null,
    val accountDesc: String?=null,
    var accountName: String?=null,
    val id: String?=null,
    val isAttention: Boolean?=null,
    val tenantId: String?=null,
    val tenantName: String?=null,
    val tenantAvatar: String?=null,
    val userId: String?=null,
    val backendSendSwitch: Boolean? = false,
    val userStatusResp: UserStatusResp?=null,
    val accountContactUserId: String?=null,
    val accountContactUserResp: AccountContactUserResp?=null,
    val allowAnyoneSendSwitch: Boolean? = null
) : Parcelable
