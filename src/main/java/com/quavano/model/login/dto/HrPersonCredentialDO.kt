/*
 * Holds one person's credential record as a flat set of immutable values, each typed String or
 * Int, with no nullable fields.
 */
package com.quavano.model.login.dto

/**
 * As a data class, equals, hashCode, toString and copy come from all constructor properties, so
 * two records differ if any one field differs. No property has a default, so every value must be
 * supplied. registerSpecialityList is a single String, not a collection.
 */
data class HrPersonCredentialDO(
    val approveTime: String,
    val attachmentUrl: String,
    val createId: Int,
    val createName: String,
    val created: String,
    val credentialBigType: String,
    val credentialName: String,
    val credentialNo: String,
    val credentialSmallType: String,
    val dataSource: String,
    val evaluationAttachmentUrl: String,
    val expireDate: String,
    val hasAttachment: Int,
    val id: Int,
    val isContinueEducation: Int,
    val isDelete: Int,
    val isInCompany: Int,
    val isRegistered: Int,
    val jobLevel: String,
    val jobType: String,
    val majorType: String,
    val modified: String,
    val operateItem: String,
    val originalRemainingAddress: String,
    val personId: Int,
    val postName: String,
    val qualificationName: String,
    val registerCode: String,
    val registerCompany: String,
    val registerDate: String,
    val registerSpecialityList: String,
    val reviewOrganization: String,
    val reviewTime: String,
    val sourceWebsiteName: String,
    val specialty: String,
    val startDate: String,
    val titleLevel: String,
    val trainInstitutions: String,
    val unit: String,
    val updateId: Int,
    val updateName: String,
    val useExpireDate: String

)
