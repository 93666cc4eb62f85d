/*
 * Pairs an optional project id with a nullable list of members.
 */
package com.quavano.model.contact.entity.resp

import java.util.ArrayList

data class MyProjectMemberNewResp(
    val projectId: String? = null,
    val memberList: ArrayList<MemberList>?,
)
