/*
 * Mutable data class holding credential and project counts as non-null strings, plus
 * isExpireStatus.
 */
package com.quavano.model.personal

data class PersonAllCountVO(
        var credentialCount: String,
        var isExpireStatus: String,
        var projectCount: String
)
