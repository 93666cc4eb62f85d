/*
 * Holds four read-only fields, where companyRegistAddress is typed Int and id is typed String.
 */
package com.quavano.model.login.dto

data class SyncEntoldVO(
    val companyRegistCapital:String,
    val companyRegistAddress:Int,
    val id: String,
    val companyOperationState: String,
)
