package com.quavano.model.im.resp

/**
 * @Description 创建群类型：AUTO-自动创建 MANUAL-手动创建
 */
enum class GroupCreateType {
    /**
     * The constant names match the AUTO and MANUAL values in the description.
     */
    AUTO, MANUAL
}
