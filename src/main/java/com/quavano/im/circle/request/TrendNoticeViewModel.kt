/*
 * Holds circle notice and follow-list results for the screens. Each method sends one request
 * through CircleHttpRequestManager, passes it to manageCall and posts the success body into its
 * own MutableLiveData. The notice and both follow-list loaders post null on error, so their
 * observers see the same null for a failed request and for a null body.
 */
package com.quavano.im.circle.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.circle.repository.network.CircleHttpRequestManager
import com.quavano.model.circle.entity.enum_.NoticeType
import com.quavano.model.circle.entity.req.NoticeReq
import com.quavano.model.circle.entity.req.ReadAttentionMeListReq
import com.quavano.model.circle.entity.req.ReadMessageReq
import com.quavano.model.circle.entity.resp.CircleAttentionListResp
import com.quavano.model.circle.entity.resp.TrendNoticeResp
import com.quavano.model.circle.entity.resp.UnreadResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

/**
 * 圈子消息（点赞、评论、@我）与关注列表
 */
class TrendNoticeViewModel : BaseViewModel() {
    private val mutableNotice = MutableLiveData<TrendNoticeResp?>()
    private val mutableUnread = MutableLiveData<UnreadResp?>()
    /**
     * Carries the String body of a successful readMessages call.
     */
    private val mutableReadMessage = MutableLiveData<String?>()
    private val mutableMyAttentionList = MutableLiveData<CircleAttentionListResp?>()
    private val mutableAttentionMeList = MutableLiveData<CircleAttentionListResp?>()

    val myAttentionList: LiveData<CircleAttentionListResp?> = mutableMyAttentionList
    val attentionMeList: LiveData<CircleAttentionListResp?> = mutableAttentionMeList

    fun getNotice(): LiveData<TrendNoticeResp?> = mutableNotice

    fun getReadMessageResult(): LiveData<String?> = mutableReadMessage

    /**
     * 加载消息列表；失败时发出 null
     */
    fun loadNoticeList(limit: Int?, offset: String?, noticeType: NoticeType) {
        // limit and offset are passed through as given, possibly null, and noticeType is sent by
        // its enum name.
        this.manageCall(
            CircleHttpRequestManager.instance.getMessageList(NoticeReq(limit, offset, noticeType.name))
                .onSuccess { mutableNotice.value = it }
                .observeError { mutableNotice.value = null }
        )
    }

    fun getUnreadCount(messageTypeEnumE: String?) {
        this.manageCall(
            CircleHttpRequestManager.instance.getUnreadCount(messageTypeEnumE)
                .onSuccess { mutableUnread.value = it }
                .observeError { mutableUnread.value = null }
        )
    }

    /**
     * 标记消息已读
     */
    fun readMessages(messageIdList: ArrayList<String>) {
        // There is no error handler here, so on failure mutableReadMessage keeps its previous
        // value and observers get no new signal.
        this.manageCall(
            CircleHttpRequestManager.instance.readMessage(ReadMessageReq(messageIdList))
                .onSuccess { mutableReadMessage.value = it }
        )
    }

    fun loadMyAttentionList(limit: Int, offset: Long?) {
        // Each response overwrites myAttentionList, so a caller that pages through the list must
        // collect the pages itself.
        this.manageCall(
            CircleHttpRequestManager.instance.getMyAttentionList(limit, offset)
                .onSuccess { mutableMyAttentionList.value = it }
                .observeError { mutableMyAttentionList.value = null }
        )
    }

    fun loadAttentionMeList(limit: Int, offset: Long?) {
        // Like loadMyAttentionList, each response overwrites attentionMeList, with null posted on
        // error.
        this.manageCall(
            CircleHttpRequestManager.instance.getAttentionMeList(limit, offset)
                .onSuccess { mutableAttentionMeList.value = it }
                .observeError { mutableAttentionMeList.value = null }
        )
    }

    fun readAttentionMeList(req: ReadAttentionMeListReq) {
        // The result of this request is not posted to any LiveData.
        this.manageCall(CircleHttpRequestManager.instance.readAttentionMeList(req))
    }
}
