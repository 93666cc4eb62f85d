/*
 * A group member callback that accepts a GroupMemberResp and ignores it.
 */
package com.quavano.im.chat.detail

import com.quavano.model.contact.entity.resp.GroupMemberResp

internal object NoOpGroupMemberCallback : (GroupMemberResp) -> Unit {
    override fun invoke(member: GroupMemberResp) = Unit
}
