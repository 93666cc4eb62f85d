package com.quavano.model.im.req

/**
 * Reordering changes ordinal values, so append new filter constants last.
 */
enum class ChatSearchEnum {
    ALL,//全部
    UNREAD,//未读
    AT_ME,//@我的
}
