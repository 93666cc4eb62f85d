/*
 * Carries a forward-search response split into five result categories. Each one is nullable, so
 * any category can be absent.
 */
package com.quavano.model.contact.entity.resp

data class ForwardSearchResp(
    val colleagueResult: ColleagueResult?,
    val friendResult: FriendResult?,
    val groupResult: GroupResult?,
    val approvalResult: ApprovalResult?,
    val flexStaffResult: FlexStaffResult?
)
