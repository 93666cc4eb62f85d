/*
 * Carries one user's circle summary: identity fields, several counts, unread message count and
 * nested attention, official-account and status objects. Every property is nullable, so readers
 * must handle missing values.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcelable

import com.quavano.model.contact.entity.resp.UserStatusResp

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so each nested type must also be parcelable.
 */
@Parcelize
data class MyCircleInfoResp(
    val attentionMeTotal: Int?,
    val attentionOtherTotal: Int?,
    val attentionStatus: AttentionStatusResp?,
    val avatar: String?,
    val collectionTotal: Int?,
    val imUserId: String?,
    val newAddAttentionMeTotal: Int?,
    val tenantId: String?,
    val tenantName: String?,
    val sex: String?,
    val trendTotal: Int?,
    val visitorCount: Int?,
    val userId: String?,
    val userName: String?,
    val userTypeE: String?,
    val desc: String?,
    val messageTotal: Int?,
    val officialAccountDTO: OfficialAccountDTO?,
    val messageUnreadCount: Int?,
    val userStatusResp: UserStatusResp?
) : Parcelable
