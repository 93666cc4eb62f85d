/*
 * Builds the time labels shown between chat messages from each message's created text, parsed with
 * DATE_PATTERN. markUnreadAndTime walks the records in order and always labels the first one.
 * Later records get a label through updateShowTime only after a gap of more than five minutes from
 * the record before. The same walk sets visibility and flags the record that follows the last-read
 * one. formatMsgTime chooses the wording by how far back the date lies, and the object wraps these
 * functions for Java.
 */
package app.chat.util

import com.blankj.utilcode.util.TimeUtils
import com.quavano.model.im.resp.ImChatMsgListResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse
import java.util.Date

/**
 * Every parse of msgTime and created in these utilities uses this pattern.
 */
const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * 数据设置标记未读及时间
 */
fun ImChatMsgListResp.markUnreadAndTime(
    checkMode: Boolean,
    lastUnreadMsgSequence: String? = null
): ImChatMsgListResp {

    var lastModel: ImChatMsgModel? = null
    records?.forEachIndexed { index, msg ->
        //记录时间
        if (index == 0) {
            msg.showTime = formatMsgTime(msg.created)
        } else {
            msg.updateShowTime(lastModel)
        }
        msg.visibility = checkMode
        //上一次已读
        if (lastUnreadMsgSequence == msg.sequence && index < records!!.size - 1) {
            records?.get(index + 1)?.let {
                it.isLastUnread = true
            }
        }
        lastModel = msg
    }
    return this
}

/**
 * 消息时时间戳字符串格式化
 */
fun formatMsgTime(msgTime: String?, isConversation: Boolean? = false): String {
    if (msgTime == null || msgTime.isEmpty()) return ""

    val date: Date = msgTime.parseDate(DATE_PATTERN)
    // The checks run in this order, so a date from yesterday that also falls in this week is
    // labeled as yesterday. When isConversation is true the hour and minute are dropped, giving
    // "昨天 " instead of "昨天 09:05".
    return when {
        date.isToday() -> date.formatDate("HH:mm")
        date.isYesterday() -> if (isConversation.booleanOrFalse) {
            "昨天 "
        } else {
            "昨天 " + date.formatDate("HH:mm")
        }
        date.isThisWeek() -> if (isConversation.booleanOrFalse) {
            TimeUtils.getChineseWeek(date)
        } else {
            TimeUtils.getChineseWeek(date) + " " + date.formatDate("HH:mm")
        }
        date.isBeforeMondayThisYear() -> if (isConversation.booleanOrFalse) {
            date.formatDate("M/d")
        } else {
            date.formatDate("M月d日 HH:mm")
        }
        else -> if (isConversation.booleanOrFalse) {
            date.formatDate("yyyy/M/d")
        } else {
            date.formatDate("yyyy年M月d日 HH:mm")
        }
    }
}


/**
 * 更新展示时间
 */
fun ImChatMsgModel.updateShowTime(lastModel: ImChatMsgModel?): ImChatMsgModel {
    lastModel ?: return this
    val last = lastModel.created?.parseDate(DATE_PATTERN)?.time ?: 0L
    val current = created?.parseDate(DATE_PATTERN)?.time ?: 0L
    // The gap is measured in minutes, and a missing created counts as 0. For example, 10:00:00
    // followed by 10:05:30 gives 5.5 and sets showTime. Exactly 10:05:00 gives 5 and leaves any
    // existing showTime unchanged.
    val diff = (current - last) / 60000f
    if (diff > 5f) {
        this.showTime = formatMsgTime(created)
    }

    return this
}

/**
 * 时间戳字符串转换DATA
 */
fun String.parseDate(formatPattern: String): Date = TimeUtils.string2Date(this, formatPattern)

/** The functions above called with the message (or the time text) as first argument. */
object ChatMsgTimeUtils {
    @JvmStatic
    fun formatMsgTime(msgTime: String?, isConversation: Boolean? = false): String =
        app.chat.util.formatMsgTime(msgTime, isConversation)

    @JvmStatic
    fun updateShowTime(model: ImChatMsgModel, lastModel: ImChatMsgModel?): ImChatMsgModel = model.updateShowTime(lastModel)

    @JvmStatic
    fun parseDate(time: String, formatPattern: String): Date = time.parseDate(formatPattern)
}
