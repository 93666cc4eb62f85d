/*
 * Holds a pair of password strings as one mutable data-class value.
 */
package com.quavano.model.personal.body

data class PasswordBody(
    var checkPassWord: String,
    var passWord: String
)
