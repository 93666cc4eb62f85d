package com.quavano.model.workbench.dto

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class MyTodoPageResp(
    val content: String?,//标题
    val detailUrl: String?,//详情
    val directFinish: Boolean?,//是否支持快速办理
    val lastUpdateTime: String?,//最后活动-时间
    val processButton: String?,//办理
    val processUrl: String?,//办理
    val projectName: String?,//标签备注
    val typeDesc: String?,//标签备注
    val tenantId: String?,//租户id
    val id: String?
)
