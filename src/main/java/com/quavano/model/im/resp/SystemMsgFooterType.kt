package com.quavano.model.im.resp

/**
 * 底部区域展示类型 枚举
 */
enum class SystemMsgFooterType {
    /**
     * 底部按钮
     */
    BUTTON,

    /**
     * 链接
     */
    LINK,

    /**
     * 直接展示文字
     */
    TEXT,
}
