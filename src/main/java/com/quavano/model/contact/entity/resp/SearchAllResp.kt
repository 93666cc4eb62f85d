/*
 * Groups the results of one search by category; any category may be null.
 */
package com.quavano.model.contact.entity.resp

/**
 * No field has a default, so every argument must be passed, even when it is null.
 */
data class SearchAllResp(
    val colleagueResult: ColleagueResult?,// 同事结果
    val friendResult: FriendResult?,// 好友结果
    val groupUserResult: GroupUserResult?,
    val otherContactsResult: OtherContactsResult?,
    val approvalResult: ApprovalMemberResult?,
)
