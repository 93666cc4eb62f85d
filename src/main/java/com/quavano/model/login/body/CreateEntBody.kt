/*
 * Pairs a license unified code and a name as one value, both required.
 */
package com.quavano.model.login.body

data class CreateEntBody(val licenseUnifiedCode: String, val name: String)
