/*
 * Per-user group settings; all eight fields are nullable, defaulting to null.
 */
package com.quavano.model.im.req

/**
 * ImGroupSettingReq() with no arguments is valid, since every parameter has a default.
 */
data class ImGroupSettingReq(
    val imGroupId: String? = null,
    val imUserId: String? = null,
    val isAdminConfirm: Boolean? = null,
    val isAllSilence: Boolean? = null,
    val isAtAll: Boolean? = null,
    val isModifyName: Boolean? = null,
    val isOrdinaryInvent: Boolean? = null,
    val isPrivate: Boolean? = null
)
