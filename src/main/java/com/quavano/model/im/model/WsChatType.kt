package com.quavano.model.im.model

/**
 * valueOf expects exactly DELETE or NORMAL.
 */
enum class WsChatType{
    DELETE, //已删除
    NORMAL  //正常
}
