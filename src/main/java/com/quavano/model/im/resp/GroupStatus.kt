/*
 * A group's states: removed, member removed, normal, member silenced, or left voluntarily.
 */
package com.quavano.model.im.resp

enum class GroupStatus {
    /**
     * 群被移除
     */
    GROUP_REMOVE,
    /**
     * 成员被移除
     */
    MEMBER_REMOVE,

    /**
     * 正常
     */
    NORMAL,

    /**
     * 禁言
     */
    MEMBER_SILENCE,
    /**
     * 主动退群
     */
    CANCEL,

}
