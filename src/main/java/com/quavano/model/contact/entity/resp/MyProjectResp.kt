/*
 * Pairs an approval page with a flexible-staff page; either may be null.
 */
package com.quavano.model.contact.entity.resp

data class MyProjectResp(
    val approvalPage: ApprovalPage?=null,
    val flexStaffPage: FlexStaffPage?=null
)
