package com.quavano.model.contact.entity.resp

/**
 * 组织架构  职位 list 响应实体
 * @param employeeId 员工id
 * @param id id
 * @param postCode 职位code
 * @param postId 职位id
 * @param postName  职位名称
 * @param tenantId 租户id
 */
data class PostRespList(
    val employeeId: String? = null,
    val id: String? = null,
    val postCode: String? = null,
    val postId: String? = null,
    val postName: String? = null,
    val tenantId: String? = null
)
