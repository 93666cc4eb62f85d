/*
 * Picks the row layout for a chat message. isSelfMsg tests whether the sender is the current IM
 * user. The outgoing and incoming choosers check their cases in the same order: a retracted
 * message or a tip type goes to the shared tips row, then forward, image, video, file, rich text,
 * share card, check-in and phone each get their own row. Any other type falls back to the text
 * row.
 */
package com.quavano.im.chat.detail

import com.quavano.im.R
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.manager.WygUserManager

/** 自己发出的消息 */
fun isSelfMsg(msg: ImChatMsgModel): Boolean = msg.senderId == WygUserManager.instance.imUserId

/** 首次私聊陌生人时的两条提示 */
fun isStrangerTipMsg(msg: ImChatMsgModel): Boolean =
    msg.contentType == MsgContentType.TIP_OPERATE_CHAT_STRANGER_CNT.name ||
        msg.contentType == MsgContentType.TIP_OPERATE_CHAT_STRANGER_MSG_CNT.name

/**
 * Both arguments are ignored, so every tip type and every retracted message shares this one layout
 * whatever its content.
 */
fun getTipsMsgLayout(contentType: String, applyType: String?): Int = R.layout.im_item_chat_tips_msg

/** 分享的动态、名片和链接卡片 */
internal val SHARE_CARD_TYPES = setOf(MsgContentType.SHARE_TREND.name, MsgContentType.SHARE_PERSONAL_CARD.name, MsgContentType.SHARE_ENTERPRISE_CARD.name,
    MsgContentType.SHARE_OFFICIAL_ACCOUNT.name, MsgContentType.CARD_LINK.name, MsgContentType.CARD_LINK_LIST.name)

/** 自己发出的消息：撤回的和提示类居中显示，其余在右侧：合并转发、图片、视频、文件、富文本、卡片、打卡、手机号各有其行，其余为文字行 */
fun getOutcomingMsgLayout(contentType: String, applyType: String?, isRetract: Boolean): Int = when {
    // Order matters. A retracted forward still shows as a tip, and applyType FORWARD is tested
    // before any contentType, so a forwarded image gets the forward row and not the image row. The
    // startsWith test also catches every type whose name begins with TIP, such as
    // TIP_OPERATE_CHAT_STRANGER_CNT.
    isRetract || contentType.startsWith(MsgContentType.TIP.name) -> getTipsMsgLayout(contentType, applyType)
    applyType == MsgApplyType.FORWARD.name -> R.layout.im_item_chat_forward_msg_outcoming
    contentType == MsgContentType.IMG.name -> R.layout.im_item_chat_image_msg_outcoming
    contentType == MsgContentType.VIDEO_NEW.name -> R.layout.im_item_chat_video_msg_outcoming
    contentType == MsgContentType.FILE.name -> R.layout.im_item_chat_file_msg_outcoming
    contentType == MsgContentType.RICH_TEXT.name -> R.layout.im_item_chat_html_msg_outcoming
    // One row serves the six content types in SHARE_CARD_TYPES, so adding a type to the set
    // changes both choosers at once.
    contentType in SHARE_CARD_TYPES -> R.layout.im_item_chat_share_outcoming
    // 打卡汇报只有一种行（两边相同）
    contentType == MsgContentType.CHECK_IN_REPORT.name -> R.layout.im_item_chat_punch_in_msg_incoming
    contentType == MsgContentType.PHONE.name -> R.layout.im_item_chat_phone_msg_outcoming
    else -> R.layout.im_item_chat_text_msg_outcoming
}

/** 别人发来的消息：撤回的和提示类居中显示，其余在左侧，按类型同上 */
fun getIncomingMsgLayout(contentType: String, applyType: String?, isRetract: Boolean): Int = when {
    isRetract || contentType.startsWith(MsgContentType.TIP.name) -> getTipsMsgLayout(contentType, applyType)
    applyType == MsgApplyType.FORWARD.name -> R.layout.im_item_chat_forward_msg_incoming
    contentType == MsgContentType.IMG.name -> R.layout.im_item_chat_image_msg_incoming
    contentType == MsgContentType.VIDEO_NEW.name -> R.layout.im_item_chat_video_msg_incoming
    contentType == MsgContentType.FILE.name -> R.layout.im_item_chat_file_msg_incoming
    contentType == MsgContentType.RICH_TEXT.name -> R.layout.im_item_chat_html_msg_incoming
    contentType in SHARE_CARD_TYPES -> R.layout.im_item_chat_share_incoming
    contentType == MsgContentType.CHECK_IN_REPORT.name -> R.layout.im_item_chat_punch_in_msg_incoming
    contentType == MsgContentType.PHONE.name -> R.layout.im_item_chat_phone_msg_incoming
    else -> R.layout.im_item_chat_text_msg_incoming
}
