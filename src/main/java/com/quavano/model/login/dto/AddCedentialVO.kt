/*
 * Carries mutable lists of person credential and person project records together.
 */
package com.quavano.model.login.dto

data class AddCedentialVO(
    // 人员证件拓展信息
    var addHrPersonCredentialReqList: MutableList<HrPersonCredentialDO>,
    var addHrPersonProjectReqList: MutableList<HrPersonProjectDO>
)
