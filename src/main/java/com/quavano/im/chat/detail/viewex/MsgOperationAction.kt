package com.quavano.im.chat.detail.viewex

/**
 * 消息操作动作
 */
enum class MsgOperationAction {
    /**
     * Declaration order fixes each ordinal and the order returned by values().
     */
    COPY,           //复制
    FORWARD,        //转发
    REPLY,          //回复
    DELETE,         //删除
    CREATE_TODO,    //创建待办
    TO_TEXT,        //转文字
    MULTI_CHOOSE,   //多选
    COLLECT,        //收藏
    REVOCATION;     //撤回
}
