/*
 * Mutable data holder pairing a TenantTask list with comment, status and delegate user.
 */
package com.quavano.model.workbench.body

data class TodoBatchReq(var tenantTasks:List<TenantTask>, var comment:String, var status:Int,
    var delegateToUser: String)
