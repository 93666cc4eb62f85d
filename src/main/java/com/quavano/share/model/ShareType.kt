package com.quavano.share.model

/**
 * Has no numeric code, unlike ShareChannel, so each constant is identified only by its name or
 * ordinal.
 */
enum class ShareType {
    /**
     * 网页分享
     */
    WEB,

    /**
     * 图片分享
     */
    PIC,

    /**
     * 小程序分享
     */
    MINI_PROGRAM,

    /**
     * 视频分享
     */
    VIDEO,

    /**
     * 文本分享
     */
    TEXT,
}
