/*
 * Bundles an employee's kind with job, department and enterprise details in one read-only value.
 */
package com.quavano.model.personal

data class EmployeeByEmployeeIdVO(
    val kind : String,
    val jobRespList  : List<JobResp>,
    val enterpriseSimpleInfo : EnterpriseSimpleInfo,
    val deptRespList : List<DeptResp>
)
