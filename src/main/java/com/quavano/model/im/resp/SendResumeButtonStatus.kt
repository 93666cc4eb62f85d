package com.quavano.model.im.resp

/**
 * 发送简历按钮状态
 */
enum class SendResumeButtonStatus {
    /** 隐藏 */
    HIDE,

    /** 显示 */
    SHOW,

    /** 置灰 */
    GRAY
}
