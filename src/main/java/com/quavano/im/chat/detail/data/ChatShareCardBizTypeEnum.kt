/*
 * Defines the kinds of card a chat share can carry, each paired with the label it shows.
 */
package com.quavano.im.chat.detail.data

enum class ChatShareCardBizTypeEnum(
    val bizType:String
) {
    // 动态
    TREND("动态"),
    // 个人名片
    PERSONAL_CARD("个人名片"),
    // 企业名片
    ENTERPRISE_CARD("企业名片"),
    // 服务号名片
    OFFICIAL_ACCOUNT("服务号名片");
}
