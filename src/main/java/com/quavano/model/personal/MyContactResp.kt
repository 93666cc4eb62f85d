/*
 * Mutable data class carrying an email and a phone number, each nullable.
 */
package com.quavano.model.personal

data class MyContactResp(
        var email: String?,
        var phoneNum: String?
)
