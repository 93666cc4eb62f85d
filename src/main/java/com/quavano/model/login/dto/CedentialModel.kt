/*
 * Pairs an integer type with an optional credential record or project record, both defaulting to
 * null.
 */
package com.quavano.model.login.dto

data class CedentialModel(

    val type:Int,
    val hrPersonCredentialDOListBean:HrPersonCredentialDO? = null,
    val hrPersonProjectDOListBean:HrPersonProjectDO? = null
)
