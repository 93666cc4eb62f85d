package com.quavano.model.contact.entity.enum_

/**
@Description: 群（内外部)
 */
enum class GroupTypeE {
    /**
     * This is a distinct type from GroupLabelType even though the constants share names.
     * Converting between the two must go through name or an explicit mapping.
     */
    INNER,//--内部（校验二次确认）
    OUTER;//--外部（免校验直接通过）
}
