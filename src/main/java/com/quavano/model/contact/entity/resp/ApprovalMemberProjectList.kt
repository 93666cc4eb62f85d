/*
 * Holds one project entry for an approval member, and every field defaults to null.
 */
package com.quavano.model.contact.entity.resp

data class ApprovalMemberProjectList(
    val flowEndTime: String? = null,
    val labelList: List<String>? = null,
    val projectId: String? = null,
    val projectName: String? = null
)
