package com.quavano.model.circle.entity.enum_

/**
 * @description 评论对象类型
 */
enum class SubjectType {
    TREND,//动态
}
