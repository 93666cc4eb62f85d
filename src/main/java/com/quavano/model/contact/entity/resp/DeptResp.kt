package com.quavano.model.contact.entity.resp

/**
 * @Description: 组织架构实体类
 */
data class DeptResp(var deptId :String, var deptName :String, val imGroupId: String, var checked: Boolean, var select: Boolean)
