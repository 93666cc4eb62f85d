/*
 * Holds one official account entry with its tenant, follow state and send switches; every field is
 * nullable, so readers must handle missing values.
 */
package com.quavano.model.contact.entity.resp

data class OfficialAccountRecord(
    val accountAvatar: String?,
    val accountContactUserResp: AccountContactUserResp?,
    val accountDesc: String?,
    val accountName: String?,
    val allowAnyoneSendSwitch: Boolean?,
    val backendSendSwitch: Boolean?,
    val id: String?,
    val isAttention: Boolean?,
    val tenantAvatar: String?,
    val tenantId: String?,
    val tenantName: String?,
    val userId: String?,
    val userStatusResp: UserStatusRespX?
)
