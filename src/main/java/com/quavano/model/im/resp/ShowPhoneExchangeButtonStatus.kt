package com.quavano.model.im.resp

/**
 * 交换电话按钮状态
 */
enum class ShowPhoneExchangeButtonStatus {
    /** 隐藏 */
    HIDE,

    /** 显示 */
    SHOW,

    /** 置灰 */
    GRAY
}
