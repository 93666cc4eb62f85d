/*
 * Group forbidden-setting request; each field is nullable, defaulting to null.
 */
package com.quavano.model.im.req

data class ImGroupForbiddenSettingReq(
    val groupForbiddenOptEnum: String? = null,
    val imGroupId: String? = null,
    val isForbidden: Boolean? = null
)
