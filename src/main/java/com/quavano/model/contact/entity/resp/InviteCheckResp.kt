/*
 * Carries an invite check's users, their ids, group, message and tenants; every field may be null.
 */
package com.quavano.model.contact.entity.resp

data class InviteCheckResp(
    val checkUserIds: List<String>?,
    val checkUsers: List<PersonInfoResp>?,
    val groupResp: MyGroupResp?,
    val inviteMsg: String?,
    val belongTenants: List<BelongTenants>?

)
