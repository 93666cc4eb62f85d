/*
 * Describes one business with its coordinate and distance; select starts false and, being a var,
 * can change after construction.
 */
package com.quavano.model.oa.dto

data class SignInEnterpriseVo (
    var businessId: String?,
    var businessName: String?,
    var businessType: String?,
    var coordinate: String?,
    var distance: Float?,
    var distanceStr: String?,
    var select: Boolean = false
)
