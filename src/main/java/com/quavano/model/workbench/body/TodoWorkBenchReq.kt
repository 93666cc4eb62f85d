/*
 * Mutable paging and filter values; employeeId and businessSubsetId may be null.
 */
package com.quavano.model.workbench.body

data class TodoWorkBenchReq(var page: Int, var size: Int, var employeeId: Long?, var tenantId: Long,
    var itemCode: String, var sortOrder: String, var businessSubsetId: Long?)
