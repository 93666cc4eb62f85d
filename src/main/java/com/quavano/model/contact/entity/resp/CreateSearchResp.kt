package com.quavano.model.contact.entity.resp

/**
 * @ClassName CreateSearchResp
 */
data class CreateSearchResp(
    val colleagueResult : CreateColleagueResult?,
    val friendResult: CreateFriendResult?,
    val groupUserResult : CreateGroupResult?,
    val approvalResult : CreateApprovalResult?,
    val recentContactResult: RecentContactResult?
)
