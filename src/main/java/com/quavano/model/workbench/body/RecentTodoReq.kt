/*
 * Read-only paging request scoped to one user, tenant and business subset.
 */
package com.quavano.model.workbench.body

data class RecentTodoReq(
    val page: Int,
    val size: Int,
    val userId:String,
    val tenantId:Long,
    val businessSubsetId:Long//业务领域
)
