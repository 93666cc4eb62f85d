/*
 * Holds five read-only string values, including passed, which is text rather than a Boolean.
 */
package com.quavano.model.login.dto

data class Result (
    val deviceToken:String,
    val identityInfo:String,
    val materialInfo:String,
    val passed:String,
    val subCode:String)
