/*
 * Pairs a paged time-range list query with one employee ID.
 */
package com.quavano.model.oa.body

data class ManagerQueryListBody(
    val comPageFilter: QueryListBody,
    val employeeId: String
) {
}
