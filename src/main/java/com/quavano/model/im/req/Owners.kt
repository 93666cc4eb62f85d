package com.quavano.model.im.req

/**
 * 职责人信息对象
 * @param deptCode 部门Code
 * @param deptName 部门名称
 * @param userId 员工Id
 * @param userName 员工名称
 * @param toDoState 待办状态
 */
data class Owners(
    var deptCode : String? = null,
    var deptName : String? = null,
    var toDoState : String? = null,
    var userId : String? = null,
    var userName:String? = null
)
