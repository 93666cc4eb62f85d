/*
 * Carries company name, registration number, license photo URL and contact person, all non-null.
 */
package com.quavano.model.login.dto

data class RecordEnt(
    //企业名称
    val companyName: String,
    //注册号或统一社会信用代码
    val companyNum: String,
    //经营许可证照片url
    val licenseUnifiedUrl: String,
    //企业联系人
    val operName: String
)
