/*
 * Holds one person's education record as a mutable data class, with audit fields, attachment URLs
 * and verification status all stored as strings.
 */
package com.quavano.model.personal

/**
 * Only the background, form, type, dates, school and subject may be null; the other fifteen
 * properties must always be given.
 */
data class EducationVo(
    var certificateNumber: String,
    var createId: String,
    var createName: String,
    var created: String,
    var degree: String,
    var degreeAttachmentUrl: String,
    var diplomaAttachmentUrl: String,
    var educationBackground: String?,
    var educationForm: String?,
    var educationType: String?,
    var entryDate: String?,
    var graduateDate: String?,
    var id: String,
    var isDelete: String,
    var modified: String,
    var personId: String,
    var school: String?,
    var subject: String?,
    var updateId: String,
    var updateName: String,
    var verifyStatus: String
)
