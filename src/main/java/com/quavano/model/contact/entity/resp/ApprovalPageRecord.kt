/*
 * Describes one approval project: its location, member count, tenant and classifying lists.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only select is mutable; it is nullable but defaults to false.
 */
data class ApprovalPageRecord(
    val businessList: List<String>? = null,
    val city: String? = null,
    val county: String? = null,
    val memberNum: Int? = null,
    val projectId: String? = null,
    val projectName: String? = null,
    val province: String? = null,
    val stageList: List<String>? = null,
    val tagList: List<String>? = null,
    val tenantId: String? = null,
    val typeList: List<ProjectTypeList>? = null,
    var select: Boolean? = false
)
