/*
 * Carries the nullable parent id for a department tree request, with no default.
 */
package com.quavano.model.contact.entity.req

data class DeptTreeReq(
    var parentId: String?
)
