package com.quavano.model.contact.entity.req

/**
 * Renaming a constant changes the results of name() and valueOf().
 */
enum class ContentType {
    /**名片、链接、群名片*/
    CARD_LINK_LIST,
    /**图片*/
    IMG,
    /**视频*/
    VIDEO,
    /**应用分享*/
    SHARE
}
