/*
 * Bundles a nullable list of ConsultProjectResp entries with a nullable type code, its name and an
 * enum string.
 */
package com.quavano.model.find.dto

data class ConsultResp(
    val projectList: List<ConsultProjectResp>?,
    val bizOpportunityBigType: Int?,
    val bizOpportunityBigTypeName: String?,
    val marketBizOpportunityEnum: String?
)
