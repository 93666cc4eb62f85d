package app.chat.notify

import androidx.lifecycle.MutableLiveData
import com.quavano.model.im.resp.ImChatListMsgModel

/**
 * 会话未读数：每个会话的未读数按 [buildKey] 累计，变化和未读总数经 LiveData 交给会话列表和角标。
 * Values are set on the caller's thread, so callers run on the main thread as ImMessenger's do.
 */
object ChatEventHub {

    private val unreadCounts = HashMap<String, Long>()

    /** Pair<groupId, 该会话的未读数> */
    val unreadCountLiveData = MutableLiveData<Pair<String, Long>>()

    /** 全部会话的未读总数 */
    val totalUnreadCountLiveData = MutableLiveData<Long>()

    fun buildKey(groupId: String) = "im_unread_$groupId"

    /**
     * Adds [step] to the chat's count kept under [keyTag]. shouldShowSender and forceSeeChatPage
     * are for the chat list's display; nothing here reads them.
     */
    fun updateUnreadCount(groupId: String, step: Long, shouldShowSender: Boolean, forceSeeChatPage: Boolean, keyTag: String) {
        val count = (unreadCounts[keyTag] ?: 0L) + step
        unreadCounts[keyTag] = count
        unreadCountLiveData.value = groupId to count
    }

    fun updateTotalUnreadCount(count: Long) {
        totalUnreadCountLiveData.value = count
    }

    /** Sets the chat's count to the [count] the server reports (0 once read). */
    fun updateUnreadCount(count: Long, groupId: String?) {
        unreadCounts[buildKey(groupId.orEmpty())] = count
        unreadCountLiveData.value = groupId.orEmpty() to count
    }

    /** Takes each chat's count from a list the server gave, so that a new message counts on from it. */
    fun updateChatList(records: List<ImChatListMsgModel>?) {
        records?.forEach { unreadCounts[buildKey(it.groupId.orEmpty())] = it.unreadCount ?: 0L }
    }

    /** The chat's count as kept here (0 for a chat not counted yet). */
    fun unreadCount(groupId: String?): Long = unreadCounts[buildKey(groupId.orEmpty())] ?: 0L

    /** The total the chat list reports. */
    fun updateUnreadSum(sum: Long) {
        totalUnreadCountLiveData.value = sum
    }

    private val notices = HashMap<String, Boolean>()

    /** Keeps whether the chat notifies (false once it is muted), as its settings were last saved. */
    fun setNotice(groupId: String, isNotice: Boolean) {
        notices[buildKey(groupId)] = isNotice
    }

    /**
     * Called before a list (the "@我" page) is loaded anew. The counts stay: that page lists only some
     * chats, and a message to any other chat must still count on from its count ([updateChatList]).
     */
    fun clearChatList() {
    }
}
