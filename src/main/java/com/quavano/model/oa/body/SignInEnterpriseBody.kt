/*
 * Carries nullable name and coordinate with required page and size values.
 */
package com.quavano.model.oa.body

data class SignInEnterpriseBody(
    var coordinate: String?,
    var name: String?,
    var page: Int,
    var size: Int,
    var id: String? = null
)
