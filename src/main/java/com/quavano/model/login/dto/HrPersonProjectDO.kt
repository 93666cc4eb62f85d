/*
 * Carries one project record as an immutable value with generated equals, hashCode and copy; every
 * property is non-null, so each must be supplied at construction.
 */
package com.quavano.model.login.dto

/**
 * Dates, area and investment figures are kept as strings, so any parsing, ordering or arithmetic
 * has to happen wherever instances are read; isDelete is typed Int rather than Boolean.
 */
data class HrPersonProjectDO(
    val companyNameBuild: String,
    val constructProject: String,
    val createId: Int,
    val createName: String,
    val created: String,
    val dataLevel: String,
    val endDate: String,
    val id: Int,
    val importance: Int,
    val industryMajor: String,
    val isDelete: Int,
    val jobDesc: String,
    val level: String,
    val modified: String,
    val personId: Int,
    val projectAttributionProvinceName: String,
    val projectCate: String,
    val projectCharacter: String,
    val projectLeader: String,
    val projectName: String,
    val projectNum: String,
    val projectSize: String,
    val projectStage: String,
    val projectStatus: String,
    val source: String,
    val startDate: String,
    val target: String,
    val totalArea: String,
    val totalInvest: String,
    val updateId: Int,
    val updateName: String
)
