package com.quavano.model.contact.entity.enum_

/**
@Description: 选群标签属性
 */
enum class GroupLabelType {
    INNER,//--内部群
    OUTER;//--外部群
}
