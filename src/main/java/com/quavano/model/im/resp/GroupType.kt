package com.quavano.model.im.resp

/**
 * @Description 群类型：
 */
enum class GroupType {
    /**
     * 系统创建公司群
     */
    INNER,

    /**
     * 手动创建的其他分类群
     */
    OUTER,
}
