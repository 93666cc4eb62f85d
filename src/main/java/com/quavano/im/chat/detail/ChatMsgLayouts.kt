package com.quavano.im.chat.detail

import com.quavano.im.R
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.manager.WygUserManager

/** 自己发出的消息 */
fun isSelfMsg(msg: ImChatMsgModel): Boolean = msg.senderId == WygUserManager.instance.imUserId

/** 首次私聊陌生人时的两条提示 */
fun isStrangerTipMsg(msg: ImChatMsgModel): Boolean =
    msg.contentType == MsgContentType.TIP_OPERATE_CHAT_STRANGER_CNT.name ||
        msg.contentType == MsgContentType.TIP_OPERATE_CHAT_STRANGER_MSG_CNT.name

fun getTipsMsgLayout(contentType: String, applyType: String?): Int = R.layout.im_item_chat_tips_msg

/** 自己发出的消息：撤回的和提示类居中显示，其余在右侧 */
fun getOutcomingMsgLayout(contentType: String, applyType: String?, isRetract: Boolean): Int =
    if (isRetract || contentType.startsWith(MsgContentType.TIP.name)) getTipsMsgLayout(contentType, applyType)
    else R.layout.im_item_chat_text_msg_outcoming

/** 别人发来的消息：撤回的和提示类居中显示，其余在左侧 */
fun getIncomingMsgLayout(contentType: String, applyType: String?, isRetract: Boolean): Int =
    if (isRetract || contentType.startsWith(MsgContentType.TIP.name)) getTipsMsgLayout(contentType, applyType)
    else R.layout.im_item_chat_text_msg_incoming
