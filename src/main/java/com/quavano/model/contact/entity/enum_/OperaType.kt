package com.quavano.model.contact.entity.enum_

/**
 * @Description: 对象是否可被移除
 */
enum class OperaType {
    COMMON,//--普通
    ADD,//--群成员添加节点.
    REDUCE;//--群成员移除节点.
}
