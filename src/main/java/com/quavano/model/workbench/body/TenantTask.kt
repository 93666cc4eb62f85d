/*
 * Links a task id to a tenant id, both held as strings.
 */
package com.quavano.model.workbench.body

data class TenantTask(
    var taskId: String, //任务Id
    var tenantId: String  //企业Id
)
