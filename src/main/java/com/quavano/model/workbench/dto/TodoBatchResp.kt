package com.quavano.model.workbench.dto

/**
 * 相关流程批量办理结果拆分
 */
data class TodoBatchResp(
    var successCount: Int,
    var errorCount: Int,
    var errorMessagesStr: String,
)
