/*
 * Describes an organization and its departments; checked, open and list are mutable, so they can
 * change after construction.
 */
package com.quavano.model.contact.entity.resp

data class OrganizationResp(
    val avatar: String?, var checked: Boolean, var open: Boolean, val kind: String,
    val showImGroupId: Boolean, val tenantId: String, val tenantName: String,
    val post: String, val channel: String?, var list: ArrayList<DeptResp>

)
