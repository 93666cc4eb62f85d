/*
 * Describes one project row with location, business, group, member count and tags, plus a
 * selection flag.
 */
package com.quavano.model.contact.entity.resp

data class FlexStaffPageRecord(
    val cityName: String? = null,
    val memberNum: Int? = null,
    val projectBusinessId: String? = null,
    val projectBusinessName: String? = null,
    val projectGroupId: String? = null,
    val projectId: String? = null,
    val projectName: String? = null,
    val provinceName: String? = null,
    val tagList: List<String>? = null,
    val tenantId: String? = null,
    var select:Boolean?=false
)
