package com.quavano.model.file

enum class FileUploadFileType{
    AUDIO,//语音
    CARD_MSG,//名片消息
    FILE,//文件
    GROUP_AVATAR,//群聊头像
    MSG,//文本消息
    TRANS_MSG,//转账消息
    USER_AVATAR,//用户头像
    VIDEO,//视频
    IMG,//图片
    SOCIAL,//朋友圈
    LOCATION//位置信息
}
