/*
 * Paged employee filter body: the text filters and size have defaults, while fields and page must
 * always be supplied.
 */
package com.quavano.model.oa.body

data class EmployeeBody(
    // 部门
    var deptName: String = "",
    // 雇佣形式
    var employmentWay: String = "",
    var fields: List<String>,
    // 职能
    var jobName: String = "",
    // 姓名
    var name: String = "",
    // 状态
    var personStatus: String = "",
    // 职位
    var postName: String = "",
    var page: Int,
    var size: Int = 20
) {
}
