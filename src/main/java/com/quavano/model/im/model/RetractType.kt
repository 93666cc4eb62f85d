package com.quavano.model.im.model

/**
 * 撤回：一.自己撤回消息
 *      二.管理者撤回群员消息
 */
enum class RetractType{
    /**
     * Only two retract kinds; code switching on this has no other case to cover.
     */
    SELF,  //自己
    ADMIN  //管理
}
