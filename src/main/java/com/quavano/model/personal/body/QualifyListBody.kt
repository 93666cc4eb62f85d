/*
 * Groups credential detail strings, each defaulting to empty, with paging that defaults to page 1
 * and size 10.
 */
package com.quavano.model.personal.body

data class QualifyListBody(
    var validDate: String = "",
    var scope: String = "",
    var office: String = "",
    var issuingDate: String = "",
    var credentialType: String = "",
    var credentialNo: String = "",
    var page: Int = 1,
    var size: Int = 10
)
