package com.quavano.model.circle.entity.resp

/**
 * Declaration order fixes each ordinal, so reordering changes any ordinal-based mapping.
 */
enum class AttentionStatusEnum {
    ADD_ATTENTION,//未添加为关注
    REPLY_ATTENTION,//反关注
    ALREADY_ATTENTION,//已关注
    MUTUAL_ATTENTION,//相互关注
}
