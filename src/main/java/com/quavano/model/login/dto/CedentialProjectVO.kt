/*
 * Holds credential records and project records side by side as two non-null lists.
 */
package com.quavano.model.login.dto

data class CedentialProjectVO(
    val hrPersonCredentialDOList:List<HrPersonCredentialDO>,
    val hrPersonProjectDOList:List<HrPersonProjectDO>
)
