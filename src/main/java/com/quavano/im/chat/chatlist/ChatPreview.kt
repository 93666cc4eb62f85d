package com.quavano.im.chat.chatlist

import com.quavano.model.im.resp.MsgContentType
import im.card.buildShowContent

/** 消息预览文本：语音带时长（秒），其余类型同卡片预览 */
fun buildChatPreview(contentType: String?, content: String?, fileTime: String): String =
    if (contentType == MsgContentType.VOICE_NEW.name) "${MsgContentType.VOICE_NEW.showContent} $fileTime″"
    else buildShowContent(contentType ?: "", content)
