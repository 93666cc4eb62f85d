/*
 * Pairs a password with its confirmation; neither field has a default.
 */
package com.quavano.model.login.body

data class SetPassWordReq(
    var checkPassWord: String,
    var passWord: String
)
