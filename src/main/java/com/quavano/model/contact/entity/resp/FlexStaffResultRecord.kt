/*
 * Describes one staff entry with optional profile, project and status data.
 */
package com.quavano.model.contact.entity.resp

/**
 * The expand and select flags default to false and can change after construction; being data-class
 * properties, they also count in equals and hashCode.
 */
data class FlexStaffResultRecord(
    val flexStaffProjectList: MutableList<FlexStaffProjectList>? = null,
    val avatar: String? = null,
    val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userStatusResp: UserStatusResp? = null,
    var expand: Boolean = false,
    var select: Boolean = false,
    val identitiesName: String? = null
)
