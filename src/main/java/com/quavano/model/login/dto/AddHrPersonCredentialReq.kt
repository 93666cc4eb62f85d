/*
 * Holds one credential record for a person as a single mutable value, grouping certificate
 * identity, registration, review, validity and audit fields into one request payload.
 */
package com.quavano.model.login.dto

/**
 * Every property is non-null and has no default, so callers must pass all of them. Date and time
 * fields are plain strings with no format checked here, and fields such as hasAttachment and
 * isDelete are Int. Being a data class, equals, hashCode, copy and toString all cover every
 * constructor property.
 */
data class AddHrPersonCredentialReq(
    var approveTime: String,
    var attachmentUrl: String,
    var createId: Int,
    var createName: String,
    var created: String,
    var credentialBigType: String,
    var credentialName: String,
    var credentialNo: String,
    var credentialSmallType: String,
    var dataSource: String,
    var evaluationAttachmentUrl: String,
    var expireDate: String,
    var hasAttachment: Int,
    var id: Int,
    var isContinueEducation: Int,
    var isDelete: Int,
    var isInCompany: Int,
    var isRegistered: Int,
    var jobLevel: String,
    var jobType: String,
    var majorType: String,
    var modified: String,
    var operateItem: String,
    var originalRemainingAddress: String,
    var personId: Int,
    var postName: String,
    var qualificationName: String,
    var registerCode: String,
    var registerCompany: String,
    var registerDate: String,
    var registerSpecialityList: String,
    var reviewOrganization: String,
    var reviewTime: String,
    var sourceWebsiteName: String,
    var specialty: String,
    var startDate: String,
    var titleLevel: String,
    var trainInstitutions: String,
    var unit: String,
    var updateId: Int,
    var updateName: String,
    var useExpireDate: String
)
