package com.quavano.model.im.resp

/**
 * showContent defaults to empty. It is a var on a shared enum constant, so a change to it is seen
 * by every user of that constant.
 */
enum class MsgContentType(var showContent:String="") {
    TIP, //群TIP消息

    TIP_OPERATE_CHAT_STRANGER_CNT, //首次私聊陌生人操作消息发送的第1条TIP

    TIP_OPERATE_CHAT_STRANGER_MSG_CNT, //首次私聊陌生人操作消息发送的第2条TIP

    UN_SUPPORT, //不支持的消息类型

    VIDEO_THUMBNAIL, //视频缩略图消息

    AUDIO("[音频]"), //音频消息

    TEXT, EMOJI, CALL, IMG("[图片]"), //图片消息
    LOCATION("[位置]"), VIDEO_NEW("[视频]"), //视频消息

    FILE("[文件]"), VOICE_NEW("[语音]"), //语音消息

    VOICE_ONLY_FILE, //语音消息中的文件格式

    LINK("[链接]"), //链接

    RICH_TEXT("[富文本]"), //富文本

    STRUCTUAL, //表单消息

    PHONE("[名片]"), //电话消息

    SHARE_TREND("[动态]"), //分享动态

    SHARE_ENTERPRISE_CARD("[企业名片]"),

    SHARE_OFFICIAL_ACCOUNT("[服务号名片]"),

    SHARE_PERSONAL_CARD("[个人名片]"),

    RESUME("[简历]"), //发送简历

    POST("[岗位]"), CARD_LINK("[链接]"), //视频标题信息

    CARD_LINK_LIST("[链接]"), //视频列表点击更多

    CHECK_IN_REPORT("[打卡汇报]"),;

}
