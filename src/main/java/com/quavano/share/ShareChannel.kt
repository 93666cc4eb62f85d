/*
 * Enumerates share channels, each tied to a fixed integer shareType code.
 */
package com.quavano.share

/**
 * Codes are unique per constant.
 */
enum class ShareChannel(val shareType: Int) {
    /**
     * 微信好友
     */
    WECHAT(1),

    /**
     * 朋友圈
     */
    WECHAT_TIMELINE(2),

    /**
     * 短信
     */
    MSG(1003),

    /**
     * 图片下载
     */
    PIC_DOWNLOAD(1002),

    /**
     * 社交渠道
     */
    SOCIAL(1001);
}
