package com.quavano.model.im.model

/**
 * content is the lowercase form; text lookups must compare against content, since valueOf needs
 * the uppercase name.
 */
enum class WsClientType(val content: String) {
    CLIENT_BIND("client_bind"),   //用户绑定
    CLIENT_CLOSED("client_closed"),  //用户关闭
    MESSAGE("message"),  //消息
    AUDIO_VIDEO_CALL("audio_video_call"),  //音视频通话
    CHAT("chat"),   //聊天
    PING("ping"),   //心跳请求
    PONG("pong")    //心跳响应
}
