package com.quavano.model.contact.entity.req

/**
 * Both fields are nullable with no default; pass null for the unused one.
 */
data class ChangeTypeReq(
    var imGroupId: String?, //群聊id,群聊时传
    var imUserId: String? //点对点聊天, 传对方id，不传则为当前用户
)
