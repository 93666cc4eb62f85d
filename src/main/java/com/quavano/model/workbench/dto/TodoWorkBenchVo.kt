/*
 * Carries one to-do workbench card with its server fields and three mutable local flags that the
 * screen can change after the card is built.
 */
package com.quavano.model.workbench.dto

data class TodoWorkBenchVo(
    val id: String?,
    val title: String?,
    val initiator: String?,
    val cardType: String? = "0",
    val status: String,
    val statusColor: String,
    val startingTime: String?,
    val content: List<TodoWorkBenchSubTitleVo>?,
    val buttons: List<com.quavano.model.workbench.dto.Button>?,
    val detail: com.quavano.model.workbench.dto.Button?,
    val itemCode: String,
    val taskId: String?,
    val tenantId: String?,
    var select:Boolean = false,//本地标记参数
    var hideItem:Boolean=false,//本地标记参数
    var quickVerifyStatus:QuickVerifyStatus?//本地标记参数
)
