/*
 * Keeps an in-memory chat message cache for all groups in one deque of (groupId, message) pairs
 * and publishes snapshots of a group's list through liveData. Every read and most updates go
 * through filter, which selects one group's messages and sorts them with compareMessages. The
 * order observers see therefore comes from the sort, not from where an entry was inserted. Add
 * methods skip messages already cached and then post a fresh ImChatMsgListResp built from
 * getMessageList, while update methods change the cached objects in place and post only when
 * something matched. Callers reach it through the lazily created singleton instance.
 */
package com.quavano.im.chat.base

import android.util.Log
import androidx.lifecycle.LiveData
import app.chat.util.ChatMsgTimeUtils
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.resp.ImChatMsgListResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.replace
import com.quavano.module.util.livedata.UnStickLiveData
import com.quavano.view.kotlinextension.booleanOrFalse
import java.util.concurrent.LinkedBlockingDeque

class ImMessageManager private constructor() {
    /**
     * Single store for every group, with each entry pairing a groupId with a message. The deque's
     * iterator is weakly consistent, so the remove calls made inside forEach further down do not
     * throw.
     */
    private var messageQueue = LinkedBlockingDeque<Pair<String, ImChatMsgModel>>()
    /**
     * Each value carries the groupId, a response wrapping the sorted list (null after clean), and
     * two flags. The first flag is true only from the add-to-last methods, and the second only
     * from replaceMsg, setMsgFail and setMsgWait.
     */
    private val messageLiveData =
        UnStickLiveData<Pair<String, Triple<ImChatMsgListResp?, Boolean, Boolean>>>()

    /**
     * Read-only view of messageLiveData for observers.
     */
    val liveData: LiveData<Pair<String, Triple<ImChatMsgListResp?, Boolean, Boolean>>> =
        messageLiveData

    /**
     * 替换消息
     */
    fun replaceMsg(groupId: String, newMsg: ImChatMsgModel) {
        var isChange = false
        // Match rule: when both messages carry a non-empty clientMessageId, only that is compared
        // and equal ids are ignored; otherwise the ids must be equal and the new id non-empty. For
        // example, a cached message with clientMessageId "c1" and id "42" is matched by a new one
        // that has no clientMessageId and id "42".
        filter(groupId)
            .filter {
                //过滤出需要替换数据的消息
                if (it.clientMessageId.isNullOrEmpty().not() && newMsg.clientMessageId.isNullOrEmpty()
                        .not()
                ) {
                    it.clientMessageId == newMsg.clientMessageId
                } else {
                    if (it.id == newMsg.id) {
                        newMsg.id.isNullOrEmpty().not()
                    } else {
                        false
                    }
                }
            }
            .toList()
            .forEach {
                // replace is applied to the cached object itself, so the deque entry stays where
                // it is and only the object's contents change.
                it.replace(newMsg)
                isChange = true
            }
        if (isChange) {
            //替换的数据有变化同步到列表
            messageLiveData.value = groupId to Triple(
                ImChatMsgListResp(
                    1,
                    getMessageList(groupId),
                    0L,
                    0L
                ), false, true
            )
        }
    }

    fun replaceMsgByMessageId(groupId: String, newMsg: ImChatMsgModel) {
        var isChange = false
        // Matches on id alone, so a new message without an id matches nothing here and
        // clientMessageId plays no part.
        val sortedMessages = filter(groupId)
        sortedMessages
            .filter {
                Log.e("123", "replaceMsgByMessageId: 22222222222" + it.id + "--" + newMsg.id, null)
                //过滤出需要替换数据的消息
                it.id == newMsg.id && newMsg.id.isNullOrEmpty().not()
            }
            .toList()
            .forEach {
                Log.e("123", "replaceMsgByMessageId: 1111111111" + newMsg, null)
                it.replace(newMsg)
                isChange = true
            }
        Log.e("123", "replaceMsgByMessageId: 1111111111333" + isChange, null)
        // Messages whose first card entry has newMsg.id get that card's retraction fields copied
        // from newMsg. These updates do not set isChange, so when only a card changed nothing is
        // posted and observers see it on the next post.
        sortedMessages.filter { it.cardMessageList?.getOrNull(0)?.id == newMsg.id }
            .toList()
            .map { it.cardMessageList }.forEach {
                it?.getOrNull(0)?.apply {
                    isRetract = newMsg.isRetract
                    retractUserId = newMsg.retractUserId
                    retractUserInfo = newMsg.retractUserInfo
                    retracted = newMsg.retracted
                    retractType = newMsg.retractType
                }

            }
        // Unlike replaceMsg, this posts with the second flag false.
        if (isChange) {
            //替换的数据有变化同步到列表
            messageLiveData.value = groupId to Triple(
                ImChatMsgListResp(
                    1,
                    getMessageList(groupId),
                    0L,
                    0L
                ), false, false
            )
        }
    }

    /**
     * 将消息变更为发送失败
     */
    fun setMsgFail(groupId: String, clientMessageId: String) {
        // Every cached message in the group with this clientMessageId is marked SEND_FAIL, and a
        // post follows only if at least one matched.
        var isChange = false
        filter(groupId)
            .filter {
                //发送失败修改当前群组的消息和发送失败的clientMessageId一致的消息
                it.clientMessageId == clientMessageId
            }
            .toList()
            .forEach {
                it.sendStatus = ChatMsgStatus.SEND_FAIL
                isChange = true
            }
        if (isChange) {
            //状态改变同步到列表
            messageLiveData.value = groupId to Triple(
                ImChatMsgListResp(
                    1,
                    getMessageList(groupId),
                    0L,
                    0L
                ), false, true
            )
        }
    }

    /**
     * 设置群消息显示隐藏
     */
    fun setMsgVisibility(groupId: String, visibility: Boolean) {
        //项群组的每条消息都更新设置状态
        messageQueue.forEach {
            // Works on the deque directly rather than through filter, so no sort runs. Hiding a
            // message also clears checked, which keeps hidden messages out of findMsgBySelect.
            if (it.first == groupId) {
                it.second.visibility = visibility
                if (!visibility) {
                    it.second.checked = false
                }
            }
        }
        // The list built here is discarded and nothing is posted, so the visibility change reaches
        // observers only on a later post.
        getMessageList(groupId)
    }

    /**
     * 发送状态变更为待发送
     */
    fun setMsgWait(groupId: String, clientMessageId: String) {
        // Same flow as setMsgFail but sets WAIT, the status that removeWaitingMessages and
        // removeUnsentMessages later look for.
        var isChange = false
        filter(groupId)
            .filter {
                it.clientMessageId == clientMessageId
            }
            .toList()
            .forEach {
                it.sendStatus = ChatMsgStatus.WAIT
                isChange = true
            }
        if (isChange) {
            messageLiveData.value = groupId to Triple(
                ImChatMsgListResp(
                    1,
                    getMessageList(groupId),
                    0L,
                    0L
                ), false, true
            )
        }
    }


    /**
     * 替换头像昵称信息
     */
    fun updateInfo(
        groupId: String,
        senderId: String?,
        senderName: String?,
        senderAvatar: String?
    ) {
        // A null or empty senderId matches nothing. Only a non-empty name or avatar overwrites, so
        // passing null keeps the cached value, and nothing is posted.
        filter(groupId)
            .filter {
                it.senderId == senderId && senderId.isNullOrEmpty().not()
            }
            .toList()
            .forEach {
                if (!senderName.isNullOrEmpty()) it.senderName = senderName
                if (!senderAvatar.isNullOrEmpty()) it.senderAvatar = senderAvatar

            }
    }

    fun uploadMsg(
        groupId: String,
        clientMessageId: String?,
        progress: Int,
    ): ImChatMsgModel? {
        // Sets progress on the first sorted message with this non-empty clientMessageId and
        // returns it, or returns null when none matches. Nothing is posted.
        val findCacheMessage = filter(groupId)
            .firstOrNull {
                it.clientMessageId == clientMessageId && clientMessageId.isNullOrEmpty().not()
            }
        return findCacheMessage?.apply {
            this.progress = progress
        }
    }


    /**
     * Duplicates are found by non-empty id within the group and handed to replaceMsg, which may
     * post on its own before the final post here. New messages are appended. The first item of the
     * batch gets its showTime formatted from created, and each later new one is timed against the
     * previous newly added message of this batch rather than against the cache.
     */
    fun addMessages(groupId: String, messages: List<ImChatMsgModel>) {
        var lastMsg: ImChatMsgModel? = null
        messages.forEachIndexed { index, message ->
            val findMsg = messageQueue.count {
                it.first == groupId && it.second.id == message.id && message.id.isNullOrEmpty()
                    .not()
            }
            if (findMsg != 0) {
                replaceMsg(groupId, message)
            } else {
                if (index == 0) {
                    message.showTime = ChatMsgTimeUtils.formatMsgTime(message.created)
                } else {
                    ChatMsgTimeUtils.updateShowTime(message, lastMsg)
                }
                messageQueue.add(groupId to message)
                // lastMsg moves only on additions. For a batch [A, B, C] where B is already
                // cached, B goes to replaceMsg and C is timed against A.
                lastMsg = message
            }
        }
        messageLiveData.value = groupId to Triple(
            ImChatMsgListResp(
                1,
                getMessageList(groupId),
                0L,
                0L
            ), false, false
        )
    }

    /**
     * Same as addMessages, except that messages whose id is already cached are skipped outright,
     * so the existing copy is left untouched and replaceMsg never runs.
     */
    fun addMessagesIgnoreDuplicates(groupId: String, messages: List<ImChatMsgModel>) {
        var lastMsg: ImChatMsgModel? = null
        messages.forEachIndexed { index, message ->
            val findMsg = messageQueue.count {
                it.first == groupId && it.second.id == message.id && message.id.isNullOrEmpty()
                    .not()
            }
            if (findMsg == 0) {
                if (index == 0) {
                    message.showTime = ChatMsgTimeUtils.formatMsgTime(message.created)
                } else {
                    ChatMsgTimeUtils.updateShowTime(message, lastMsg)
                }
                messageQueue.add(groupId to message)
                lastMsg = message
            }
        }
        messageLiveData.value = groupId to Triple(
            ImChatMsgListResp(
                1,
                getMessageList(groupId),
                0L,
                0L
            ), false, false
        )
    }

    /**
     * 集合消息加入缓存集合头部
     */
    fun addMessageListToFirst(groupId: String, messageList: List<ImChatMsgModel>?) {
        Log.e("", "addMessageListToFirst: 1111111111111", null)
        // The duplicate test uses replaceMsg's rule: clientMessageId when both are set, else an
        // equal non-empty id. New entries go to the head, and showTime is not computed here.
        // Because filter's sort is stable, head or tail position only decides the order among
        // messages that compare equal.
        messageList?.forEach { msg ->
            val findMsg = messageQueue.count {
                it.first == groupId && if (it.second.clientMessageId.isNullOrEmpty()
                        .not() && msg.clientMessageId.isNullOrEmpty().not()
                ) {
                    it.second.clientMessageId == msg.clientMessageId
                } else {
                    if (it.second.id == msg.id) msg.id.isNullOrEmpty().not() else false
                }
            }
            if (findMsg == 0) {
                messageQueue.addFirst(groupId to msg)
            }
        }
        messageLiveData.value = groupId to Triple(
            ImChatMsgListResp(
                1,
                getMessageList(groupId),
                0L,
                0L
            ), false, false
        )
    }

    /**
     * 集合消息加入缓存集合尾部
     */
    fun addMessageListToLast(groupId: String, messageList: List<ImChatMsgModel>?) {
        Log.e("", "addMessageListToLast: 1111111111111", null)
        messageList?.forEach { msg ->
            val findMsg = messageQueue.count {
                it.first == groupId && if (it.second.clientMessageId.isNullOrEmpty()
                        .not() && msg.clientMessageId.isNullOrEmpty().not()
                ) {
                    it.second.clientMessageId == msg.clientMessageId
                } else {
                    if (it.second.id == msg.id) msg.id.isNullOrEmpty().not() else false
                }
            }
            if (findMsg == 0) {
                Log.e("", "addMessageToLast: 1111111111111", null)
                // getLastMessage reads the sorted cache, including messages added earlier in this
                // loop, so each new message is timed against the current last one. The message
                // returned by updateShowTime is what gets queued.
                val lastMessage = getLastMessage(groupId)
                val updateMessage = ChatMsgTimeUtils.updateShowTime(msg, lastMessage)
                messageQueue.addLast(groupId to updateMessage)
            }
        }
        // Posts with the first flag true, as addMessageToLast does.
        messageLiveData.value = groupId to Triple(
            ImChatMsgListResp(
                1,
                getMessageList(groupId),
                0L,
                0L
            ), true, false
        )
    }

    /**
     * 消息加入缓存集合头部
     */
    fun addMessageToFirst(groupId: String, message: ImChatMsgModel) {
        // Same duplicate rule as the list variants. The post happens only when the message was
        // new, so a duplicate leaves both the cache and observers untouched.
        val findMsg = messageQueue.count { pair ->
            pair.first == groupId &&
                    if (pair.second.clientMessageId.isNullOrEmpty().not() && message.clientMessageId.isNullOrEmpty()
                            .not()
                    ) {
                        pair.second.clientMessageId == message.clientMessageId
                    } else {
                        if (pair.second.id == message.id) message.id.isNullOrEmpty().not() else false
                    }
        }
        if (findMsg == 0) {
            messageQueue.addFirst(groupId to message)
            messageLiveData.value = groupId to Triple(
                ImChatMsgListResp(
                    1,
                    getMessageList(groupId),
                    0L,
                    0L
                ), false, false
            )
        }
    }

    fun addMessageToLast(groupId: String, message: ImChatMsgModel) {
        val findMsg = messageQueue.count { pair ->
            pair.first == groupId &&
                    if (pair.second.clientMessageId.isNullOrEmpty().not() && message.clientMessageId.isNullOrEmpty()
                            .not()
                    ) {
                        pair.second.clientMessageId == message.clientMessageId
                    } else {
                        if (pair.second.id == message.id) {
                            message.id.isNullOrEmpty().not()
                        } else {
                            false
                        }
                    }
        }
        // Only a new message is timed against the current last message of the group, appended, and
        // posted with the first flag true.
        if (findMsg == 0) {
            Log.e("", "addMessageToLast: 1111111111111", null)
            val lastMessage = getLastMessage(groupId)
            val updateMessage = ChatMsgTimeUtils.updateShowTime(message, lastMessage)
            messageQueue.addLast(groupId to updateMessage)
            messageLiveData.value = groupId to Triple(
                ImChatMsgListResp(
                    1,
                    getMessageList(groupId),
                    0L,
                    0L
                ), true, false
            )
        }
    }


    /**
     * Removes every entry of the group and posts a null response in place of a list.
     */
    fun clean(groupId: String) {
        Log.e("TAG", "clean: 清除缓存", null)
        messageQueue.forEach {
            if (it.first == groupId) {
                messageQueue.remove(it)
            }
        }
        messageLiveData.value = groupId to Triple(null, false, false)
    }

    /**
     * Clears every group but posts nothing.
     */
    fun cleanAll() {
        Log.e("TAG", "cleanAll: 清除缓存", null)
        messageQueue.clear()
    }

    /**
     * Applies to every group, not just one, and posts nothing.
     */
    fun removeWaitingMessages() {
        messageQueue.forEach {
            if (it.second.sendStatus == ChatMsgStatus.WAIT) {
                messageQueue.remove(it)
            }
        }
    }

    /**
     * An entry of the group is removed when its id equals any id in the list, and a null list
     * removes nothing.
     */
    fun cleanById(groupId: String, messageIdList: List<String>?) {
        Log.e("TAG", "cleanById: 清除缓存", null)
        messageQueue.forEach {
            if (it.first == groupId) {
                messageIdList?.forEach { id ->
                    if (it.second.id == id) {
                        messageQueue.remove(it)
                    }
                }
                messageLiveData.value = groupId to Triple(
                    ImChatMsgListResp(
                        1,
                        getMessageList(groupId),
                        0L,
                        0L
                    ), false, false
                )
            }
        }
    }

    /**
     * Clears the selection that findMsgBySelect reads. Nothing is posted.
     */
    fun cleanMsgChecked(groupId: String) {
        filter(groupId)
            .filter { it.checked.booleanOrFalse() }
            .toList()
            .forEach { it.checked = false }
    }

    /**
     * Drops only SEND_FAIL entries of the group, while removeUnsentMessages also drops WAIT ones.
     * Neither method posts.
     */
    fun removeFailedMessages(groupId: String) {
        messageQueue.forEach {
            if (it.first == groupId && it.second.sendStatus == ChatMsgStatus.SEND_FAIL) {
                messageQueue.remove(it)
            }
        }
    }

    fun removeUnsentMessages(groupId: String) {
        messageQueue.forEach {
            if (it.first == groupId && (it.second.sendStatus == ChatMsgStatus.SEND_FAIL ||
                        it.second.sendStatus == ChatMsgStatus.WAIT)
            ) {
                //队列里待发送的消息删除
                messageQueue.remove(it)
            }
        }
    }

    /**
     * Clears isLastUnread on every message of the group without posting.
     */
    fun cleanMsgUnread(groupId: String) {
        filter(groupId)
            .filter { it.isLastUnread.booleanOrFalse() }
            .toList()
            .forEach {
                it.isLastUnread = false
            }
    }

    /**
     * 当前群组的消息，按时间排序
     */
    private fun filter(groupId: String): Sequence<ImChatMsgModel> {
        // Runs again on each call: the whole deque is scanned, and the group's messages are sorted
        // with compareMessages, which buffers them all. The results are the cached objects
        // themselves, so callers that mutate them change the cache.
        return messageQueue.asSequence()
            .filter { it.first == groupId }
            .map { it.second }
            .sortedWith { o1, o2 ->
                compareMessages(o1, o2)
            }

    }

    /**
     * With several matches, the last one in sorted order is returned.
     */
    fun findMsgById(groupId: String, clientId: String): ImChatMsgModel? {
        return filter(groupId)
            .filter { it.clientMessageId == clientId }
            .lastOrNull()
    }

    /**
     * An empty messageId never matches, so the result is null.
     */
    fun findMsgByMessageId(groupId: String, messageId: String): ImChatMsgModel? {
        return filter(groupId)
            .filter { it.id == messageId && messageId.isNotEmpty() }
            .lastOrNull()
    }


    fun findMsgBySelect(groupId: String): List<ImChatMsgModel> {
        return filter(groupId)
            .filter { it.checked }
            .toList()
    }

    /**
     * 获取第一条消息
     */
    fun getFirstMessage(groupId: String): ImChatMsgModel? {
        // First message in sort order, or null when the group has no cached messages.
        return filter(groupId)
            .firstOrNull()
    }

    /**
     * 获取最后一条消息
     */
    fun getLastMessage(groupId: String): ImChatMsgModel? {
        // Last message in sort order, or null when the group is empty. The add-to-last methods
        // time new messages against it.
        return filter(groupId)
            .lastOrNull()
    }


    /**
     * Returns a new mutable list, so adding to or removing from it does not touch the cache,
     * though the message objects in it are shared.
     */
    fun getMessageList(groupId: String): MutableList<ImChatMsgModel> {
        return filter(groupId).toMutableList().apply {
            forEach { }
            Log.e("TAG", "messageQueue: ${this.size}", null)
        }
    }

    /**
     * Posts the current sorted list with both flags false, without changing anything.
     */
    fun notifyMessages(groupId: String) {
        messageLiveData.value = groupId to Triple(
            ImChatMsgListResp(
                1,
                getMessageList(groupId),
                0L,
                0L
            ), false, false
        )
    }


    companion object {
        /**
         * One instance, created on first access. The constructor is private, so every caller
         * shares the same messageQueue and liveData.
         */
        val instance: ImMessageManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ImMessageManager()
        }

        /**
         * Sort rule for one group. When both createdLong values are set they are compared as
         * strings. Otherwise created must be non-null on both messages or the sort throws. Equal
         * created values fall back to sequence, compared as numbers when both parse, else as strings.
         */
        private fun compareMessages(o1: ImChatMsgModel, o2: ImChatMsgModel): Int {
            //优先按createdLong排序
            if (o1.createdLong.isNullOrEmpty().not() && o2.createdLong.isNullOrEmpty()
                    .not()
            ) {
                return (o1.createdLong ?: "").compareTo(o2.createdLong ?: "")
            }
            when (o1.created!!.compareTo(o2.created!!)) {
                //如果秒数相同比较sequence
                0 -> {
                    // Example: sequences "9" and "10" both parse, so 9 sorts before 10, whereas
                    // comparing them as strings would put "10" first.
                    val s1 = o1.sequence?.toLongOrNull()
                    val s2 = o2.sequence?.toLongOrNull()
                    if (s1 != null && s2 != null) return s1.compareTo(s2)
                    return (o1.sequence ?: "").compareTo(o2.sequence ?: "")
                }
            }
            //按创建时间排序
            return o1.created!!.compareTo(o2.created!!)
        }


    }
}
