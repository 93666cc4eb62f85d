package com.quavano.model.im.model

/**
 * Ordinal follows declaration order, so add new kinds at the end if any ordinal is stored.
 */
enum class OperaType{
    SINGLE,    //单条
    MERGE,     //转发合并
    COLLECT,     //收藏
    TODO  //提醒
}
