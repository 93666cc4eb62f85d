/*
 * Five constants for how a mini program is opened; reordering them changes their ordinal values.
 */
package com.quavano.model.im.resp

/**
 * 小程序打开方式：
 */
enum class AppOpenType {

    DOWNLOAD,

    /**
     * 抽屉模式（小程序侧边栏的迭代）
     */
    DRAWER_OPEN,

    /**
     * 新打开一个tab
     */
    NEW_WEB_TAB_OPEN,

    /**
     * 浮窗模式
     */
    POP_UP_WINDOW_OPEN,

    /**
     * 直接打开
     */
    PREVIEW,

    /**
     * This semicolon ends the constant list, so members could follow it.
     */
    ;
}
