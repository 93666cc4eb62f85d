/*
 * Carries thirteen nullable String fields that default to null, plus a nullable Int total that
 * defaults to 0.
 */
package com.quavano.model.find.dto

/**
 * Every parameter has a default, so the class can be built with no arguments, and total can still
 * be passed as null.
 */
data class IndustryGroupResp(
    val avatar: String? = null,
    val avatarUrl: String? = null,
    val bizId: String? = null,
    val bizSource: String? = null,
    val chatType: String? = null,
    val createType: String? = null,
    val desc: String? = null,
    val groupAttr: String? = null,
    val groupType: String? = null,
    val imGroupId: String? = null,
    val name: String? = null,
    val ownerId: String? = null,
    val tenantId: String? = null,
    val total: Int? = 0
)
