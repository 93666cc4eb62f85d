/*
 * Request body pairing an enterprise name with a name, both non-null.
 */
package com.quavano.model.personal.body

data class EnterpriseInfoBody(
    var enterpriseName: String,
    val name: String
)
