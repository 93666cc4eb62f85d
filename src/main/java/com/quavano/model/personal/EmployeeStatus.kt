/*
 * Lists the two status values, FORBID and NORMAL, that an employee can take.
 */
package com.quavano.model.personal

enum class EmployeeStatus{
    FORBID,
    NORMAL
}
