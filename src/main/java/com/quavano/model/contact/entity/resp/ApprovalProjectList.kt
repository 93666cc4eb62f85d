/*
 * Carries one project's identifiers, location fields and string lists, with every property
 * nullable and defaulting to null.
 */
package com.quavano.model.contact.entity.resp

data class ApprovalProjectList(
	val businessList: List<String?>? = null,
	val city: String? = null,
	val county: String? = null,
	val projectId: String? = null,
	val projectName: String? = null,
	val province: String? = null,
	val stageList: List<String?>? = null,
	val tagList: List<String?>? = null,
	val tenantId: String? = null,
	val typeList: List<ProjectTypeList?>? = null
)
