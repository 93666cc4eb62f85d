/*
 * Enum with two values, ME and OTHER, for the kind of attention list.
 */
package com.quavano.model.circle.entity.enum_

/**
 * 关注列表类型
 */
enum class AttentionType {
    ME,
    OTHER
}
