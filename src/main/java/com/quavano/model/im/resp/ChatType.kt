package com.quavano.model.im.resp

/**
 * Any exhaustive `when` over this enum must be updated if a value is added.
 */
enum class ChatType {
    GROUP,         // 群聊
    CHAT,       // 单聊

}
