/*
 * Immutable company summary whose counts and claim flag are all held as strings.
 */
package com.quavano.model.login.dto

data class BindEntVO(
    val companyName:String,
    val companyOperationState:String,
    val companyRegistAddress:String,
    val credentialCount:String,
    val isClaim:String,
    val personCount:String,
    val projectCount:String
)
