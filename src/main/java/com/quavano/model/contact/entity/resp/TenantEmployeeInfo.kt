package com.quavano.model.contact.entity.resp

/**
 * 同事在某一企业下的任职信息（公司、部门、岗位）
 * @param companyName 企业名称
 * @param employeeDeptInfos 所在部门
 * @param employeePostInfos 岗位
 * @param deptName 部门名称
 * @param remark 备注
 */
data class TenantEmployeeInfo(
    val companyName: String? = null,
    val employeeDeptInfos: List<EmployeeDeptInfo>? = null,
    val employeePostInfos: List<EmployeePostInfo>? = null,
    val deptName: String? = null,
    val remark: String? = null
)
