package com.quavano.model.im.req

/**
 * Pinning and unpinning are separate constants rather than a boolean flag.
 */
enum class GroupDescSettingEnum {
    ADD,//创建
    MODIFY,//修改
    DELETE,//删除
    TOP,//置顶
    NOT_TOP,//取消置顶
}
