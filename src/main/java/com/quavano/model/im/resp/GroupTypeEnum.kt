/*
 * Group kinds: system-created company groups, manually created other groups, or internal groups.
 */
package com.quavano.model.im.resp

enum class GroupTypeEnum {
    /**
     * 系统创建公司群
     */
    SYSTEM,

    /**
     * 手动创建的其他分类群
     */
    OUTER,

    /**
     * 内部群(项目，部门，客户，等)
     */
    INNER,
}
