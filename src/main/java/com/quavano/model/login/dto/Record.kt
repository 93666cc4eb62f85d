/*
 * Holds one organization's location, contact, authentication and join application data; every
 * field is non-null.
 */
package com.quavano.model.login.dto

/**
 * Only joinStatus is var, so it can change after construction.
 */
data class Record(
    val country: String,
    val province: String,
    val city: String,
    val area: String,
    //认证状态
    val authStatus: String,
    val avatar: String,
    val contactNumber: String,
    val created: Boolean,
    val firmSize: String,
    val id: Long,
    val industryInvolved: String,
    val introduction: String,
    //申请状态
    var joinStatus: String,
    val legalPerson: String,
    val location: String,
    val name: String,
    val serialNum: String,
    val tenantId: String,
    val xmail: String
)
