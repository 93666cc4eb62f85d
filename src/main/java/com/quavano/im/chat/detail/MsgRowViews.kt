/*
 * Binds the parts of a message row around its content: the sender name, the time header, the
 * unread divider and the avatar. Visibility is set through setVisibleOrGone. setAvatar's listeners
 * capture toggleMode when they are set, so a row keeps its old click behaviour until it is bound
 * again after multi-select mode changes.
 */
package com.quavano.im.chat.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavano.im.chat.chatrecord.HeadAvatarLoader
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.setVisibleOrGone

/** 消息行的发送人名：[show] 为假或名字为空时不显示 */
fun TextView.bindUserName(name: String, show: Boolean) {
    text = name
    setVisibleOrGone(show && name.isNotEmpty())
}

/** 消息行上方的时间；消息没有要显示的时间时隐藏 */
fun TextView.setMsgTime(showTime: String?) {
    text = showTime
    setVisibleOrGone(!showTime.isNullOrEmpty())
}

/** “以下为新消息”分隔条，只在最后一条未读消息上显示 */
fun View.setMsgUnread(isLastUnread: Boolean) = setVisibleOrGone(isLastUnread)

/**
 * 发送人头像：点击交给 [onClick]，长按把 (发送人 id, 名字, 头像) 交给 [onLongClick]（群里 @ 他）。
 * 多选模式 [toggleMode] 下头像不响应。
 */
fun setAvatar(
    toggleMode: Boolean,
    avatar: ImageView,
    msg: ImChatMsgModel,
    senderId: String,
    onLongClick: (String, String, String) -> Unit,
    onClick: () -> Unit
) {
    avatar.load(msg.senderAvatar, HeadAvatarLoader)
    avatar.setOnClickListener { if (!toggleMode) onClick() }
    avatar.setOnLongClickListener {
        if (!toggleMode) onLongClick(senderId, msg.senderName.orEmpty(), msg.senderAvatar.orEmpty())
        // Returning false in toggle mode leaves the long press unconsumed, so it can reach other
        // handlers.
        !toggleMode
    }
}
