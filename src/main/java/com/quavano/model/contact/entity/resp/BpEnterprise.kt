/*
 * Describes an enterprise record with location, contact, legal-person identity, licence,
 * department and owner identifiers. Each is an optional property, so an instance can be built from
 * partially filled data.
 */
package com.quavano.model.contact.entity.resp

/**
 * Every property defaults to null except externalShow, which defaults to false, so an instance
 * built with no arguments reports externalShow as false.
 */
data class BpEnterprise(
    val area: String? = null,
    val authStatus: String? = null,
    val avatar: String? = null,
    val chiefly: Boolean? = null,
    val city: String? = null,
    val claimID: String? = null,
    val contactNumber: String? = null,
    val country: String? = null,
    val firmSize: String? = null,
    val id: String? = null,
    val industryInvolved: String? = null,
    val introduction: String? = null,
    val legalIDCardBack: String? = null,
    val legalIDCardFront: String? = null,
    val legalIDCardNo: String? = null,
    val legalPerson: String? = null,
    val licenseUnifiedCode: String? = null,
    val licenseUnifiedURL: String? = null,
    val location: String? = null,
    val name: String? = null,
    val province: String? = null,
    val relaDept: RelaDept? = null,
    val serialNum: String? = null,
    val tenantId: String? = null,
    val userId: String? = null,
    val xmail: String? = null,
    val externalShow: Boolean? = false,
)
