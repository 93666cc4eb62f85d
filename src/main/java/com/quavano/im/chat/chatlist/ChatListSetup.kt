/*
 * Sets up a RecyclerView as the BRV conversation list. setupChatList registers one row type and
 * fills each row from its ImChatListMsgModel on every bind. Taps and long presses on the row's
 * chat_list_item view go to the two lambdas the caller passes in.
 */
package com.quavano.im.chat.chatlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.prefs.AppPrefs
import app.chat.util.formatMsgTime
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * The conversation rows of the Messages tab's pages: avatar, name (my remark first), the last message (its
 * type's label for media) or the chat's draft, its time and the unread count.
 */
fun RecyclerView.setupChatList(clickListener: (ImChatListMsgModel) -> Unit, longClickListener: (ImChatListMsgModel, View) -> Unit) {
    linear().setup {
        addType<ImChatListMsgModel>(R.layout.im_item_chat_list)
        onBind {
            val item = getModel<ImChatListMsgModel>()
            // A blank remark and a blank name both fall through. A group with neither shows the
            // fixed literal, while any other chat ends at chatName itself, which may still be null
            // or empty.
            val name = item.chatRemark?.takeIf { it.isNotEmpty() } ?: item.chatName?.takeIf { it.isNotEmpty() } ?: if (item.chatType == ChatType.GROUP.name) "群聊" else item.chatName
            IMAvatarUtils.setAvatar(findView(R.id.imv_chat_avatar), name, item.chatAvatar)
            findView<TextView>(R.id.tv_chat_name).text = name
            // 留有草稿的会话：显示草稿，代替最后一条消息
            val draft = AppPrefs.getDraft(item.groupId.orEmpty())?.draft
            // A non-empty draft for the row's groupId wins, behind the TAG_DRAFT prefix. Otherwise
            // a known type with a non-empty label shows that label, and unknown types or empty
            // labels show the raw msgContent.
            findView<TextView>(R.id.tv_chat_content).text = if (!draft.isNullOrEmpty()) "${AppConstants.TAG_DRAFT}$draft" else
                MsgContentType.values().firstOrNull { it.name == item.msgContentType }?.showContent?.takeIf { it.isNotEmpty() } ?: item.msgContent
            findView<TextView>(R.id.tv_chat_time).text = formatMsgTime(item.msgTime, true)
            val unread = findView<TextView>(R.id.tv_chat_unread)
            // Both lines use longOrZero, so a count that maps to 0 hides the badge, and a count of
            // 3 shows "3".
            unread.setVisibleOrGone(item.unreadCount.longOrZero > 0)
            unread.text = item.unreadCount.longOrZero.toString()
        }
        onClick(R.id.chat_list_item) { clickListener(getModel()) }
        onLongClick(R.id.chat_list_item) { longClickListener(getModel(), itemView) }
    }
}
