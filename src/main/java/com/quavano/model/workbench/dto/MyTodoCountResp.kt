package com.quavano.model.workbench.dto

/**
 * 我的待办数量响应
 */
data class MyTodoCountResp(
    val toDoCount: Int? = 0, // 普通待办数量
    val approvalCount: Int? = 0, // 工作审批数量
) {

}
