/*
 * Holds an employee's post name and post category, both optional and null by default.
 */
package com.quavano.model.contact.entity.resp

data class EmployeePostInfo(
    val postCategoryName: String? = null,
    val postName: String? = null,
)
