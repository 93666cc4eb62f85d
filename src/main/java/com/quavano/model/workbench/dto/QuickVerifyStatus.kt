package com.quavano.model.workbench.dto

/**
 * 快速办理状态
 */
enum class QuickVerifyStatus {
    /**
     * Constant order fixes ordinal values; reordering changes any ordinal-based mapping.
     */
    NORMAL,// 可快速办理
    NOT_QUICK_COMPLETE,// 不支持快速办理
    NEED_SIGN,// 需要手机验证码前端展示
}
