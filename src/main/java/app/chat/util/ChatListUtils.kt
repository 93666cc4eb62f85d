/*
 * Maps a websocket group-chat update onto a chat-list item, and reorders chat-list records so that
 * pinned entries (isTop true) come first. sortTopAndTime takes the pinned records out, sorts both
 * groups by msgTime with the newest first, and joins them again. mergeTopToFront only moves pinned
 * records forward and copies the result into another response. The object exposes only
 * sortTopAndTime to Java.
 */
package app.chat.util

import com.quavano.model.im.model.WsReceiveUpdateGroupChatModel
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.model.im.resp.ImChatListResp
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 描述 聊天列表相关工具类
 */

fun WsReceiveUpdateGroupChatModel.toChatListMsg(): ImChatListMsgModel {
    // Only the fields named here are copied from the update.
    return ImChatListMsgModel(
        chatAvatar = chatAvatar,
        groupAttr = groupAttr,
        groupId = groupId,
        channel = channel,
        chatJob = chatJob,
        chatName = chatName,
        total = total,
        chatPost = chatPost,
        isNotice = isNotice,
        isTop = isTop,
        chatCompany = chatCompany,
        msgTime = msgTime,
        chatType = chatType,
        isSenderSystem = isSenderSystem,
        groupType = groupType
    )
}

/**
 * 根据时间顺序及置顶标识重新排序
 */
fun ImChatListResp.sortTopAndTime(): ImChatListResp {
    //1、置顶数据
    val tempTopList = this.records?.filter { it.isTop.booleanOrFalse }
    //2、移除列表置顶数据
    tempTopList?.forEach { top ->
        this.records?.remove(top)
    }
    //置顶消息按照时间排序
    val tempTopWithTimeList = tempTopList?.filter { it.msgTime != null }?.sortedByDescending {
        it.msgTime?.parseDate(DATE_PATTERN)?.time
    }
    //3、列表按照消息时间降序排列
    val sortModel = this.records?.filter { it.msgTime != null }?.sortedByDescending {
        it.msgTime?.parseDate(DATE_PATTERN)?.time
    }?.toMutableList()
    //4、重新拼装集合
    this.records = sortModel
    // Records whose msgTime is null are dropped from both groups. For example, A(top, 10:00),
    // B(12:00), C(top, 11:00) and D(no time) become [C, A, B].
    if (tempTopWithTimeList != null) this.records?.addAll(0, tempTopWithTimeList)
    return this
}

/**
 * 置顶数据移到最前，并写入temp的列表
 */
fun MutableList<ImChatListMsgModel>.mergeTopToFront(temp: ImChatListResp?): ImChatListResp? {
    // Each group keeps its own relative order and nothing is sorted by time. If temp or its
    // records is null, nothing is written back.
    val topList = filter { it.isTop.booleanOrFalse }
    topList.forEach { remove(it) }
    addAll(0, topList)
    temp?.records?.clear()
    temp?.records?.addAll(this)
    return temp
}

/** The functions above called with the list as first argument. */
object ChatListUtils {
    @JvmStatic
    fun sortTopAndTime(resp: ImChatListResp): ImChatListResp = resp.sortTopAndTime()
}
