/*
 * Groups three optional enterprise records with inner and membership flags; isMember defaults to
 * false, the others to null.
 */
package com.quavano.model.contact.entity.resp

data class EnterpriseInfoResp(
    val bpEnterprise: BpEnterprise? = null,
    val hrEnterprise: HrEnterprise? = null,
    val talentMarketEnterprise: TalentMarketEnterprise? = null,
    val isInner: Boolean? = null,
    val isMember: Boolean? = false
)
