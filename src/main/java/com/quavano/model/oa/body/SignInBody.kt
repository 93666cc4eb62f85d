/*
 * Carries nullable address parts, a coordinate string, business id and type, and a list of strings
 * in fileUrlList.
 */
package com.quavano.model.oa.body

data class SignInBody(
    var addr: String?,
    var area: String?,
    var businessId: String?,
    var businessType: String?,
    var city: String?,
    var coordinate: String?,
    var country: String?,
    var fileUrlList: List<String>?,
    var location: String?,
    var province: String?

)
