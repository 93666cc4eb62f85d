/*
 * Immutable record in which attendanceLocation, reportType, latitude, longitude and locateTime
 * must be given; other fields default to null, and autoReport defaults to true.
 */
package com.quavano.model.oa.body

data class UpdateMarkBody(
    val attendanceDevice: String? = null,
    val attendanceIp: String? = null,
    val attendanceLocation: String,
    val autoReport: Boolean = true,
    val reportType: String,
    val employeeId: String? = null,
    val enterpriseId: String? = null,
    val latitude: Double,
    val longitude: Double,
    val locateTime: List<Int>,
    val remark: String? = null,
    val tenantId: String? = null
)
