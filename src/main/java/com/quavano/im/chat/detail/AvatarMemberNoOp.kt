/*
 * Function object that accepts a GroupMemberResp and does nothing with it.
 */
package com.quavano.im.chat.detail

import com.quavano.model.contact.entity.resp.GroupMemberResp

internal object AvatarMemberNoOp : (GroupMemberResp) -> Unit {
    override fun invoke(p1: GroupMemberResp) {}
}
