/*
 * Holds the data for the chat search screens. Each load method sends one request through the
 * shared ImApiManager instance, wraps it in manageCall and writes the result into a private
 * mutable LiveData that is exposed read-only. The keyword and filter setters only store values,
 * which the getters at the end read back synchronously. Image list and record tab failures set
 * their LiveData to null, while search and report failures keep the last value.
 */
package com.quavano.im.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.chat.api.ImApiManager
import com.quavano.model.im.req.ImImageListReq
import com.quavano.model.im.req.ImReportRecordReq
import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.resp.ChatRecordTabResp
import com.quavano.model.im.resp.ImChatMsgListResp
import com.quavano.model.im.resp.ImImageListResp
import com.quavano.model.im.resp.ImSearchChatMsgListResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.util.livedata.UnStickLiveData

class ImSearchViewModel : BaseViewModel() {

    private val mutableSearchResult = MutableLiveData<ImSearchChatMsgListResp>()
    private val keywordLive = UnStickLiveData<String>()
    val searchResult: LiveData<ImSearchChatMsgListResp> = mutableSearchResult

    private val imageList = MutableLiveData<List<ImImageListResp>>()
    private val reportRecords = MutableLiveData<ImChatMsgListResp>()
    private val recordTabs = MutableLiveData<List<ChatRecordTabResp>>()
    /**
     * Holds group id, friend id and user ids together, and has no public LiveData, so it is read
     * only through the getters below.
     */
    private val filter = MutableLiveData<Triple<String?, String?, List<String>>>()

    val keywordObservable: LiveData<String> = keywordLive
    val imageListLive: LiveData<List<ImImageListResp>> = imageList
    val reportRecordsLive: LiveData<ImChatMsgListResp> = reportRecords
    val recordTabsLive: LiveData<List<ChatRecordTabResp>> = recordTabs

    fun loadChatSearchList(imSearchChatMsgListReq: ImSearchChatMsgListReq) {
        manageCall(
            ImApiManager.instance
                .searchChatRecords(imSearchChatMsgListReq)
                .onSuccess { mutableSearchResult.value = it }
                .observeError { }
        )
    }

    /**
     * 图片列表
     */
    fun getImageList(
        groupId: String,
        messageId: String,
        chooseCurrentMessage: Boolean,
        downSize: Int,
        upSize: Int,
        hasVideo: Boolean,
    ) {
        manageCall(
            ImApiManager.instance.getImageList(
                ImImageListReq(downSize, groupId, messageId, if (hasVideo) "IMG_VIDEO" else "IMG", upSize, chooseCurrentMessage)
            )
                .onSuccess { imageList.value = it }
                .observeError { imageList.value = null }
        )
    }

    /**
     * 聊天记录分类
     */
    fun getRecordTab(
        isGroup: Boolean,
    ) {
        manageCall(
            ImApiManager.instance.getRecordTab(isGroup)
                .onSuccess { recordTabs.value = it }
                .observeError { recordTabs.value = null }
        )
    }


    fun loadReportRecords(
        imReportRecordReq: ImReportRecordReq,
    ) {
        manageCall(
            ImApiManager.instance.searchReportRecords(imReportRecordReq)
                .onSuccess { reportRecords.value = it }
                .observeError { }
        )
    }
    /**
     * 设置搜索关键字
     */
    fun setKeyword(keywords: String) {
        keywordLive.value = keywords
    }

    fun setFilter(groupId: String?, friendId: String?, filterUserIds: List<String>) {
        // All three values are replaced together, so passing null for groupId clears a group set
        // earlier.
        filter.value = Triple(groupId, friendId, filterUserIds)
    }

    val groupId: String? get() = filter.value?.first

    val friendId: String? get() = filter.value?.second

    /**
     * Falls back to an empty list when setFilter has not been called.
     */
    val filterUserIds: List<String> get() = filter.value?.third ?: emptyList()

    /**
     * This is null until setKeyword has been called.
     */
    val keyword: String? get() = keywordLive.value

}
