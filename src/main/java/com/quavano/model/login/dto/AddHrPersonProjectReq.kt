/*
 * Holds one project record linked to a person by personId, as plain mutable values with no logic
 * of its own.
 */
package com.quavano.model.login.dto

/**
 * Every property is non-null with no default, so callers must pass all 24. Dates, area and
 * investment stay unparsed strings, and the generated equals, hashCode and copy cover every field.
 */
data class AddHrPersonProjectReq(
    var companyNameBuild: String ,
    var constructProject: String,
    var dataLevel: String ,
    var endDate: String,
    var id: Int,
    var importance: Int,
    var industryMajor: String,
    var jobDesc: String,
    var level: String,
    var personId: Int,
    var projectAttributionProvinceName: String,
    var projectCate: String,
    var projectCharacter: String,
    var projectLeader: String,
    var projectName: String,
    var projectNum: String,
    var projectSize: String,
    var projectStage: String ,
    var projectStatus: String,
    var source: String ,
    var startDate: String,
    var target: String,
    var totalArea: String,
    var totalInvest: String
)
