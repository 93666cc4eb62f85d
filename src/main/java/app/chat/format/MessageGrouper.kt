/*
 * Groups message lists into ordered (label, items) pairs for sectioned display. Both chat groupers
 * skip retracted messages and messages with an empty date field, parse the date by day and file
 * each message under 本周, 本月 or a year-month label. The verify grouper splits requests only into
 * 7天内 and 7天前. The MessageGrouper object exposes the same functions as static calls, and two of
 * them are aliases under other names.
 */
package app.chat.format

import app.chat.util.ChatMsgTimeUtils
import app.chat.util.DateUtils
import com.quavano.model.contact.entity.resp.VerifyMessageResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 消息分组工具
 */
/**
 * 将消息按收藏日期分组为"本周"、"本月"、以及按年份月份分组
 * 例如:
 * - "本周" -> 本周收藏的消息
 * - "本月" -> 本月收藏的消息
 * - "2024年3月" -> 2024年3月收藏的消息
 *
 * @return 分组后的消息列表
 */
fun List<ImChatMsgModel>.groupChatMessagesByCollectedTime(): ArrayList<Pair<String, ArrayList<ImChatMsgModel>>> {
    // A list of pairs rather than a map keeps groups in the order their first message appears. For
    // example, input dated this week, an earlier year, then this week yields 本周 with 2 items
    // followed by one year-month group with 1.
    val group = arrayListOf<Pair<String, ArrayList<ImChatMsgModel>>>()
    LAB@ for (it in this) {
        if(it.isRetract.booleanOrFalse){
            continue//已撤回的消息不参与分组
        }
        val collectedTime = it.collectedTime
        // Messages without a collected time belong to no group.
        if(collectedTime.isNullOrEmpty())continue@LAB
        // The pattern is day-only, so groups depend only on the calendar date.
        val date = ChatMsgTimeUtils.parseDate(collectedTime, "yyyy-MM-dd")
        // The week test runs first, so a date that passes both tests goes only to 本周, and each
        // message lands in exactly one group.
        when {
            DateUtils.isThisWeek(date) -> {
                //本周收藏
                val item = group.find { f -> f.first == "本周" }
                // A group is added only when its label is absent, so labels stay unique.
                if (item == null) {
                    group.add(Pair("本周", arrayListOf()))
                }
                // Because labels are unique, exactly one pair receives the message.
                group.forEach { a ->
                    if (a.first == "本周") {
                        a.second.add(it)
                    }
                }
            }
            DateUtils.isThisMonth(date) -> {
                //本月收藏
                val item = group.find { f -> f.first == "本月" }
                if (item == null) {
                    group.add(Pair("本月", arrayListOf()))
                }
                group.forEach { a ->
                    if (a.first == "本月") {
                        a.second.add(it)
                    }
                }
            }
            else -> {
                //其他分组(明细)
                val item = group.find { f -> f.first == DateUtils.formatDate(date, "y年M月") }
                if (item == null) {
                    group.add(Pair(DateUtils.formatDate(date, "y年M月"), arrayListOf()))
                }
                group.forEach { a ->
                    if (a.first == DateUtils.formatDate(date, "y年M月")) {
                        a.second.add(it)
                    }
                }
            }
        }
    }
    // Groups come back in first-seen order and are not sorted by date.
    return group
}


/**
 * Uses the same branches and labels as groupChatMessagesByCollectedTime, but keyed on the created
 * field.
 */
fun List<ImChatMsgModel>.groupChatMessagesByCreated(): ArrayList<Pair<String, ArrayList<ImChatMsgModel>>> {
    val group = arrayListOf<Pair<String, ArrayList<ImChatMsgModel>>>()
    LAB@ for (it in this) {
        if(it.isRetract.booleanOrFalse){
            continue//已撤回的消息不参与分组
        }
        val created = it.created
        // Messages with an empty created field are left out.
        if(created.isNullOrEmpty())continue@LAB
        val date = ChatMsgTimeUtils.parseDate(created, "yyyy-MM-dd")
        when {
            DateUtils.isThisWeek(date) -> {
                //本周
                val item = group.find { f -> f.first == "本周" }
                if (item == null) {
                    group.add(Pair("本周", arrayListOf()))
                }
                group.forEach { a ->
                    if (a.first == "本周") {
                        a.second.add(it)
                    }
                }
            }
            DateUtils.isThisMonth(date) -> {
                //本月
                val item = group.find { f -> f.first == "本月" }
                if (item == null) {
                    group.add(Pair("本月", arrayListOf()))
                }
                group.forEach { a ->
                    if (a.first == "本月") {
                        a.second.add(it)
                    }
                }
            }
            else -> {
                //其他分组(明细)
                val item = group.find { f -> f.first == DateUtils.formatDate(date, "y年M月") }
                if (item == null) {
                    group.add(Pair(DateUtils.formatDate(date, "y年M月"), arrayListOf()))
                }
                group.forEach { a ->
                    if (a.first == DateUtils.formatDate(date, "y年M月")) {
                        a.second.add(it)
                    }
                }
            }
        }
    }
    return group
}


/**
 * Verify requests have no retract filter. Their created time is parsed with a full date-time
 * pattern, unlike the day-only pattern the chat groupers use.
 */
fun List<VerifyMessageResp>.groupVerifyMessagesByCreated(): ArrayList<Pair<String, ArrayList<VerifyMessageResp>>> {
    val group = arrayListOf<Pair<String, ArrayList<VerifyMessageResp>>>()
    LAB@ for (it in this) {
        val created = it.created
        if(created.isNullOrEmpty())continue@LAB
        val date = ChatMsgTimeUtils.parseDate(created, "yyyy-MM-dd HH:mm:ss")
        // The result has at most two groups, ordered by whichever kind appears first in the input.
        val isWithinLastWeek = DateUtils.isWithinLastWeek(date)
        when {
            isWithinLastWeek -> {
                //7天内的申请
                val item = group.find { f -> f.first == "7天内" }
                if (item == null) {
                    group.add(Pair("7天内", arrayListOf()))
                }
                group.forEach { a ->
                    if (a.first == "7天内") {
                        a.second.add(it)
                    }
                }
            }
            else -> {
                //7天前的申请
                val item = group.find { f -> f.first == "7天前" }
                if (item == null) {
                    group.add(Pair("7天前", arrayListOf()))
                }
                group.forEach { a ->
                    if (a.first == "7天前") {
                        a.second.add(it)
                    }
                }
            }
        }
    }
    return group
}

/** The functions above called with the list as argument. */
object MessageGrouper {
    @JvmStatic
    fun groupChatMessagesByCollectedTime(list: List<ImChatMsgModel>) = list.groupChatMessagesByCollectedTime()

    @JvmStatic
    fun groupChatMessagesByCreated(list: List<ImChatMsgModel>) = list.groupChatMessagesByCreated()

    @JvmStatic
    fun groupVerifyMessagesByCreated(list: List<VerifyMessageResp>) = list.groupVerifyMessagesByCreated()

    /** Collected messages, grouped by the time they were collected. */
    @JvmStatic
    fun groupCollectMessages(list: List<ImChatMsgModel>) = list.groupChatMessagesByCollectedTime()

    /** Found messages, grouped by the time they were sent. */
    @JvmStatic
    fun groupSearchMessages(list: List<ImChatMsgModel>) = list.groupChatMessagesByCreated()
}
