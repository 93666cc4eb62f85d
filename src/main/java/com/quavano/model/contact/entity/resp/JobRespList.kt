/*
 * Holds job fields alongside employee and tenant ids; each defaults to null, so construction may
 * omit any.
 */
package com.quavano.model.contact.entity.resp

data class JobRespList(
    val employeeId: String? =null,
    val id: String?=null,
    val jobCode: String?=null,
    val jobId: String?=null,
    val jobName: String?=null,
    val tenantId: String?=null
)
