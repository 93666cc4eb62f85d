package com.quavano.model.contact.entity.enum_

/**
@Description: 选人类型
 */
enum class SelectType {
    SINGLE,//--单选
    MULTIPLE//--多选
}
