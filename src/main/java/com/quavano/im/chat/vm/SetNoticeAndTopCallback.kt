/*
 * Applies the outcome of a notice/top settings request: updates the group's notice flag and may
 * trigger a full conversation list refresh.
 */
package com.quavano.im.chat.vm

import app.chat.notify.ChatEventHub
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * A null imGroupId is passed as an empty string, and null flags count as false, so a null
 * isMarkUnread still posts the refresh.
 */
internal suspend fun setNoticeAndTopCallback(
    req: ImSetNoticeAndTopReq,
    it: String?
) {
    //更新通知
    ChatEventHub.setNotice(req.imGroupId ?: "", req.isNotice.booleanOrFalse)
    //刷新会话列表缓存
    if (!req.isMarkUnread.booleanOrFalse) {
        LiveEventBus.get<Int>(
            "im_event_chat_refresh_all"
        ).post(0)
    }
}
