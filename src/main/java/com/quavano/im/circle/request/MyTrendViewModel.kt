/*
 * Issues circle feed, comment, collection, follow, block, visitor, upload and to-do requests
 * through CircleHttpRequestManager and ImApiManager, and publishes each outcome for observers.
 * Every request is wrapped the same way: the call goes through onSuccess with a block that stores
 * the result, then observeError with a failure block, then manageCall. Results go either to a
 * private MutableLiveData exposed read-only, or to the shared CommonStatusManager singleton, which
 * the "Open" variants and several follow, block and comment methods use. Position-based methods
 * publish the caller's list position on success and -1 on failure, so observers must treat -1 as
 * failure.
 */
package com.quavano.im.circle.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.quavano.im.chat.api.ImApiManager
import com.quavano.im.circle.repository.network.CircleHttpRequestManager
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.circle.entity.req.AtTrendReq
import com.quavano.model.circle.entity.req.CommentReq
import com.quavano.model.circle.entity.req.GetUserIdReq
import com.quavano.model.circle.entity.req.HyperLinkInfoReq
import com.quavano.model.circle.entity.req.Location
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.req.SaveCommentLikeReq
import com.quavano.model.circle.entity.req.SaveCommentReq
import com.quavano.model.circle.entity.req.SendTrendReq
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.req.VideoInfo
import com.quavano.model.circle.entity.resp.CommentInfoResp
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.GetUserIdResp
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import com.quavano.model.circle.entity.resp.MyTrendResp
import com.quavano.model.circle.entity.resp.ResourceInfoResp
import com.quavano.model.circle.entity.resp.TrendLikeResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.circle.entity.resp.TrendVisitorResp
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.im.req.ImChatCreateTodoReq
import com.quavano.model.im.resp.ImChatPutOssFileResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.util.livedata.UnStickLiveData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Each LiveData here is written only from inside this class. Several methods write to the same
 * source, so an observer cannot tell which request produced a given value.
 */
class MyTrendViewModel : BaseViewModel() {

    /**
     * Shared by getMyTrendList, getChatCollectList, getOtherTrendList and getMyCollectList.
     * Whichever of these completes last overwrites the value, and a null value means the last of
     * them failed.
     */
    private val myTrendSource = MutableLiveData<MyTrendResp?>()
    val myTrend: LiveData<MyTrendResp?> = myTrendSource

    private val circleInfoSource = MutableLiveData<MyCircleInfoResp?>()
    val circleInfo: LiveData<MyCircleInfoResp?> = circleInfoSource

    private val trendDetailSource = MutableLiveData<TrendResp?>()
    val trendDetail: LiveData<TrendResp?> = trendDetailSource

    private val trendArtSource = MutableLiveData<ResourceInfoResp?>()
    val trendArt: LiveData<ResourceInfoResp?> = trendArtSource

    /**
     * Holds the position passed to saveLike, or -1 on failure. LiveData dispatches every setValue
     * call, so liking two items at the same position still notifies twice.
     */
    private val likeSource = MutableLiveData<Int>()
    val likePosition: LiveData<Int> = likeSource

    /**
     * Same position-or--1 rule as likeSource, fed only by removeLike.
     */
    private val removeLikeSource = MutableLiveData<Int>()
    val removeLikePosition: LiveData<Int> = removeLikeSource

    /**
     * Position-or--1 rule, fed only by removeCollect.
     */
    private val removeCollectSource = MutableLiveData<Int>()
    val removeCollectPosition: LiveData<Int> = removeCollectSource

    /**
     * Position-or--1 rule, fed only by removeTrend and not by removeTrendOpen.
     */
    private val removeTrendSource = MutableLiveData<Int>()
    val removeTrendPosition: LiveData<Int> = removeTrendSource

    private val commentSource = MutableLiveData<CommentInfoResp?>()
    val commentInfo: LiveData<CommentInfoResp?> = commentSource

    /**
     * Written by both removeComment and removeReply, so a value here does not say whether a
     * comment or a reply was deleted.
     */
    private val commentPositionSource = MutableLiveData<Int>()
    val commentPosition: LiveData<Int> = commentPositionSource

    private val replySource = MutableLiveData<CommentInfoResp?>()
    val replyInfo: LiveData<CommentInfoResp?> = replySource

    /**
     * Position-or--1 from saveCommentLike only. The Open variant reports through
     * CommonStatusManager instead.
     */
    private val commentLikeSource = MutableLiveData<Int>()
    val commentLikePosition: LiveData<Int> = commentLikeSource

    private val removeCommentLikeSource = MutableLiveData<Int>()
    val removeCommentLikePosition: LiveData<Int> = removeCommentLikeSource

    /**
     * Position-or--1 from saveCollect only.
     */
    private val collectSource = MutableLiveData<Int>()
    val collectPosition: LiveData<Int> = collectSource

    /**
     * Fed by removeCollectOpen, not by a save. It carries the trend id on success and null on
     * failure.
     */
    private val collectOpenSource = MutableLiveData<String?>()
    val collectOpenStatus: LiveData<String?> = collectOpenSource

    /**
     * Fed by saveCollectOpen with the trend id on success and null on failure.
     */
    private val saveCollectOpenSource = MutableLiveData<String?>()
    val saveCollectOpenStatus: LiveData<String?> = saveCollectOpenSource

    private val likeListSource = MutableLiveData<ArrayList<TrendLikeResp>?>()
    val likeList: LiveData<ArrayList<TrendLikeResp>?> = likeListSource

    /**
     * The first element is the type label passed to putOssFile, and the second is the upload
     * results with null entries removed.
     */
    private val ossFileSource = MutableLiveData<Pair<String, List<ImChatPutOssFileResp>>>()
    val ossFiles: LiveData<Pair<String, List<ImChatPutOssFileResp>>> = ossFileSource

    //移除朋友圈关注
    private val removeAttentionSource = UnStickLiveData<Pair<String, Boolean>>()
    /**
     * Set only on success, always with true. A failed removal leaves this untouched and is
     * reported only through CommonStatusManager's pair result.
     */
    val removeAttentionState: LiveData<Pair<String, Boolean>> = removeAttentionSource

    //关注
    private val attentionSource = UnStickLiveData<Pair<String, Boolean>>()
    /**
     * Set only on success, with true. Failures appear only in CommonStatusManager's toggle result.
     */
    val attentionState: LiveData<Pair<String, Boolean>> = attentionSource

    private val chatTodoSource = MutableLiveData<String?>()
    val chatTodo: LiveData<String?> = chatTodoSource

    private val todoPathSource = MutableLiveData<String?>()
    val todoPath: LiveData<String?> = todoPathSource

    /**
     * One page of visitors from getVisitorList, or null after a failed request.
     */
    private val visitorSource = MutableLiveData<TrendVisitorResp?>()
    val visitorList: LiveData<TrendVisitorResp?> = visitorSource

    /**
     * 获取朋友圈信息。
     */
    fun getInfo(userId: String, adminAccess: Boolean) {
        // The failure block stores null, so an observer sees an empty state rather than keeping
        // the previous user's circle info.
        manageCall(
            observeError(
                onSuccess(
                    CircleHttpRequestManager.instance.getCircleInfo(
                        userId,
                        adminAccess
                    )
                ) {
                    circleInfoSource.value = it
                },
                onError = {
                    circleInfoSource.value = null
                })
        )
    }

    /**
     * 获取我的动态列表。
     */
    fun getMyTrendList(limit: Int?, offset: String?) {
        // Limit and offset are passed through unchanged. Unlike getChatCollectList, an offset of
        // "0" is sent as is.
        val req = MyCircleReq(limit, offset)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getMyTrendList(req)) {
                    myTrendSource.value = it
                },
                onError = {
                    myTrendSource.value = null
                })
        )
    }

    /**
     * 获取聊天收藏列表。
     */
    fun getChatCollectList(limit: Int?, offset: String?, keyword: String?) {
        // 偏移量为 "0" 时表示第一页，不传偏移量
        val req = MyCircleReq(limit, null, if (offset == "0") null else offset, null, null, keyword)
        // The request fills the first, third and sixth positional slots and leaves the others
        // null. For example, offset "0" sends null, offset "40" sends "40", and a null offset
        // stays null.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getChatCollectList(req)) {
                    myTrendSource.value = it
                },
                onError = {
                    myTrendSource.value = null
                })
        )
    }

    /**
     * Builds one multipart part per local path. The form field is "file", the filename is the last
     * path segment, and the content type is declared image/png whatever the file holds. For
     * example, "/data/x/photo.jpg" yields field "file", filename "photo.jpg" and type image/png.
     * The map adds a "type" text field set to FileUploadFileType.MSG's name. OkHttp's
     * asRequestBody reads the file only when the body is written, so a missing file surfaces
     * during the upload call, not here.
     */
    fun buildUploadPart(path: String): Pair<MultipartBody.Part, Map<String, RequestBody>> {
        val file = File(path)
        val requestFile = file.asRequestBody("image/png".toMediaType())
        val descriptionMap =
            FileUploadFileType.MSG.name.toRequestBody("text/plain".toMediaType())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val array = mapOf("type" to descriptionMap)
        return Pair(body, array)
    }

    /**
     * The type parameter only labels the published result. Every part is still sent with the MSG
     * "type" field from buildUploadPart.
     */
    fun putOssFile(pathList: List<String>, type: String = FileUploadFileType.MSG.name) {
        // Paths become parts in order, and all of them are sent in one putOssFile call.
        val files = pathList.map {
            buildUploadPart(it)
        }
        manageCall(
            observeError(
                onSuccess(ImApiManager.instance.putOssFile(files)) {
                    // The whole response is logged at error level before it is published.
                    LogUtils.e(tag, it)
                    // filterNotNull can make the published list shorter than pathList, so result
                    // indexes may not line up with input paths. A failure only logs, and ossFiles
                    // keeps its old value.
                    ossFileSource.value = Pair(type, it.filterNotNull())
                },
                onError = {
                    LogUtils.e(tag, it.message)
                })
        )
    }

    fun sendTrend(
        content: String?,
        ideaUrlArray: List<String>?,
        atUserList: List<AtTrendReq>?,
        shareChatGroupList: List<String>?,
        visibleType: Int,
        attachment: TrendAttachment?,
        userId: String? = null,
        hyperLink: HyperLinkInfoReq? = null,
        sendToOfficialUserId: String? = null,
        videoInfos: List<VideoInfo>? = null,
        location: Location? = null,
    ) {
        // Videos win first, then an empty text, then whether images exist. For example: any video
        // gives 2; no text gives 1; text "hi" with no images gives 3; text "hi" with two images
        // gives 1.
        val type = if (!videoInfos.isNullOrEmpty()) {
            2
        } else {
            if (content.isNullOrEmpty()) {
                1
            } else {
                if (ideaUrlArray.isNullOrEmpty()) {
                    3
                } else {
                    1
                }
            }
        }
        // When videoInfos is non-empty, both image slots are null, so images passed alongside
        // videos are dropped. Otherwise the fifth argument gets the first image URL and the sixth
        // gets the whole list. The list arguments are copied into mutable lists.
        val req = SendTrendReq(
            attachment,
            null,
            atUserList?.toMutableList(),
            content,
            if (videoInfos.isNullOrEmpty()) ideaUrlArray?.firstOrNull() else null,
            if (videoInfos.isNullOrEmpty()) ideaUrlArray?.toMutableList() else null,
            type,
            shareChatGroupList?.toMutableList(),
            visibleType,
            userId,
            hyperLink,
            sendToOfficialUserId,
            videoInfos?.toMutableList(),
            location
        )
        // sendTrend exposes no LiveData. Its outcome is reported only through the shared
        // CommonStatusManager trend.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.sendTrend(req)) {
                    // On success the response goes to the shared trend value. On failure an empty
                    // string is passed instead, which observers must tell apart from a real
                    // response.
                    CommonStatusManager.instance.setTrend(it)
                },
                { CommonStatusManager.instance.setTrend("") })
        )
    }

    /**
     * 获取朋友圈动态详情。
     */
    fun getTrendDetail(trendId: String, userId: String?) {
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getTrendDetail(trendId, userId)) {
                    // Null on failure clears any previously shown detail.
                    trendDetailSource.value = it
                },
                onError = {
                    trendDetailSource.value = null
                })
        )
    }

    /**
     * 获取他人朋友圈列表。
     */
    fun getOtherTrendList(limit: Int?, offset: String?, targetUserId: String?) {
        // Only targetUserId is named, and the remaining request fields take their defaults. The
        // result lands in the same myTrendSource as the caller's own list.
        val req = MyCircleReq(limit, offset, targetUserId = targetUserId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getOtherTrendList(req)) {
                    myTrendSource.value = it
                },
                onError = {
                    myTrendSource.value = null
                })
        )
    }

    /**
     * 给动态点赞。
     */
    fun saveLike(trendId: String, position: Int) {
        // The position is not sent to the server. It is echoed back so the observer can update
        // that row, or handle -1 on failure.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveLike(trendId)) {
                    likeSource.value = position
                },
                onError = {
                    likeSource.value = -1
                })
        )
    }

    /**
     * This hits the same endpoint as saveLike. The outcome goes to the shared CommonStatusManager
     * title instead of likePosition, so likePosition observers are not triggered.
     */
    fun saveLikeOpen(trendId: String) {
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveLike(trendId)) {
                    // On success the shared title is set to the liked trend id, and on failure to
                    // null.
                    CommonStatusManager.instance.setTitle(trendId)
                },
                onError = {
                    CommonStatusManager.instance.setTitle(null)
                })
        )
    }

    /**
     * 取消给动态点赞。
     */
    fun removeLike(trendId: String, position: Int) {
        // Unlike saveLike, the result goes to a separate source, so like and unlike outcomes are
        // observed independently.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeLike(trendId)) {
                    removeLikeSource.value = position
                },
                onError = {
                    removeLikeSource.value = -1
                })
        )
    }

    /**
     * Same endpoint as removeLike. The outcome is routed to the shared CommonStatusManager
     * content rather than to removeLikePosition.
     */
    fun removeLikeOpen(trendId: String) {
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeLike(trendId)) {
                    // The shared content is set to the trend id on success and to null on failure.
                    CommonStatusManager.instance.setContent(trendId)
                },
                onError = {
                    CommonStatusManager.instance.setContent(null)
                })
        )
    }

    /**
     * 收藏动态。
     */
    fun saveCollect(trendId: String, position: Int) {
        // Only trendId is sent. The position is only echoed back to collectPosition, or replaced
        // by -1.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveCollect(trendId)) {
                    collectSource.value = position
                },
                onError = {
                    collectSource.value = -1
                })
        )
    }

    /**
     * 取消收藏动态。
     */
    fun removeCollect(trendId: String, position: Int) {
        // Same shape as saveCollect, reported through removeCollectPosition.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeCollect(trendId)) {
                    removeCollectSource.value = position
                },
                onError = {
                    removeCollectSource.value = -1
                })
        )
    }

    /**
     * 获取评论列表。
     */
    fun getCommentList(limit: Int, offset: String?, trendId: String?, userId: String?) {
        // trendId fills the third positional slot, and userId is named. Unlike getReplyList, no
        // commentId is set.
        val req = CommentReq(limit, offset, trendId, userId = userId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getCommentList(req)) {
                    commentSource.value = it
                },
                onError = {
                    commentSource.value = null
                })
        )
    }

    /**
     * 删除评论。
     */
    fun removeComment(commentId: String?, position: Int, userId: String?) {
        // Only the comment id and userId are sent. A null commentId is passed through as null.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeComment(commentId, userId)) {
                    commentPositionSource.value = position
                },
                onError = {
                    commentPositionSource.value = -1
                })
        )
    }

    /**
     * 删除回复。
     */
    fun removeReply(commentId: String?, position: Int, current: Int, userId: String?) {
        // Same endpoint as removeComment. It posts position to commentPosition first and then
        // current to CommonStatusManager's index, and on failure posts -1 to both in the same
        // order.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeComment(commentId, userId)) {
                    commentPositionSource.value = position
                    CommonStatusManager.instance.setIndex(current)
                },
                onError = {
                    commentPositionSource.value = -1
                    CommonStatusManager.instance.setIndex(-1)
                })
        )
    }

    /**
     * 保存评论。
     */
    fun saveComment(
        content: String?,
        parentId: String?,
        replyUserId: String?,
        trendId: String?,
        userId: String?
    ) {
        // All five arguments go into the request positionally, and nulls are passed through
        // unchanged.
        val req = SaveCommentReq(content, parentId, replyUserId, trendId, userId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveComment(req)) {
                    // The server response is published only through CommonStatusManager, with null
                    // meaning failure.
                    CommonStatusManager.instance.setCommentResult(it)
                },
                onError = {
                    CommonStatusManager.instance.setCommentResult(null)
                })
        )
    }

    /**
     * 获取评论的回复列表。
     */
    fun getReplyList(limit: Int, offset: String?, commentId: String?, userId: String?) {
        // commentId and userId are named. The trend id slot keeps its default, and replies are
        // published to replyInfo.
        val req = CommentReq(limit, offset, commentId = commentId, userId = userId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getReplyList(req)) {
                    replySource.value = it
                },
                onError = {
                    replySource.value = null
                })
        )
    }

    /**
     * 给评论点赞。
     */
    fun saveCommentLike(
        commentId: String,
        trendId: String,
        position: Int,
        userId: String?
    ) {
        // The same SaveCommentLikeReq shape is reused by the remove and Open variants.
        val req = SaveCommentLikeReq(commentId, trendId, userId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveCommentLike(req)) {
                    commentLikeSource.value = position
                },
                onError = {
                    commentLikeSource.value = -1
                })
        )
    }

    /**
     * Same request and endpoint as saveCommentLike. Only the result routing differs: position goes
     * to the shared CommonStatusManager count.
     */
    fun saveCommentLikeOpen(
        commentId: String,
        trendId: String,
        position: Int,
        userId: String?
    ) {
        val req = SaveCommentLikeReq(commentId, trendId, userId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveCommentLike(req)) {
                    CommonStatusManager.instance.setCount(position)
                },
                onError = {
                    CommonStatusManager.instance.setCount(-1)
                })
        )
    }

    /**
     * 取消给评论点赞。
     */
    fun removeCommentLike(
        commentId: String,
        trendId: String,
        position: Int,
        userId: String?
    ) {
        // Unliking sends the same SaveCommentLikeReq type as liking; only the endpoint differs.
        val req = SaveCommentLikeReq(commentId, trendId, userId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeCommentLike(req)) {
                    removeCommentLikeSource.value = position
                },
                onError = {
                    removeCommentLikeSource.value = -1
                })
        )
    }

    /**
     * Same request and endpoint as removeCommentLike, with the result routed to
     * the shared CommonStatusManager position.
     */
    fun removeCommentLikeOpen(
        commentId: String,
        trendId: String,
        position: Int,
        userId: String?
    ) {
        val req = SaveCommentLikeReq(commentId, trendId, userId)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeCommentLike(req)) {
                    CommonStatusManager.instance.setPosition(position)
                },
                onError = {
                    CommonStatusManager.instance.setPosition(-1)
                })
        )
    }

    /**
     * 获取朋友圈文章详情。
     */
    fun getTrendArtDetail(trendId: String?, resourceId: String?) {
        // Both ids are passed through even when null, and null is stored on failure.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getTrendArtDetail(trendId, resourceId)) {
                    trendArtSource.value = it
                },
                onError = {
                    trendArtSource.value = null
                }
            )
        )
    }

    /**
     * 删除朋友圈动态。
     */
    fun removeTrend(trendId: String, position: Int, userId: String?) {
        // The position is echoed to removeTrendPosition on success, or -1 on failure.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeTrend(trendId, userId)) {
                    removeTrendSource.value = position
                },
                onError = {
                    removeTrendSource.value = -1
                }
            )
        )
    }

    /**
     * Same endpoint as saveCollect but keyed by trend id rather than position.
     */
    fun saveCollectOpen(trendId: String) {
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveCollect(trendId)) {
                    // The shared name is written before the local LiveData, so CommonStatusManager
                    // observers are notified first. Failure writes null to both.
                    CommonStatusManager.instance.setName(trendId)
                    saveCollectOpenSource.value = trendId
                },
                onError = {
                    CommonStatusManager.instance.setName(null)
                    saveCollectOpenSource.value = null
                })
        )
    }

    /**
     * Same endpoint as removeCollect. It reports the trend id to CommonStatusManager's text and to
     * collectOpenStatus.
     */
    fun removeCollectOpen(trendId: String) {
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeCollect(trendId)) {
                    CommonStatusManager.instance.setText(trendId)
                    collectOpenSource.value = trendId
                },
                onError = {
                    CommonStatusManager.instance.setText(null)
                    collectOpenSource.value = null
                })
        )
    }

    /**
     * 打开点赞详情。
     */
    fun getLikeList(trendId: String) {
        // Null on failure distinguishes an error from an empty list.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getLikeList(trendId)) {
                    likeListSource.value = it
                },
                onError = {
                    likeListSource.value = null
                }
            )
        )
    }

    /**
     * 打开我的收藏列表。
     */
    fun getMyCollectList(limit: Int?, offset: String?) {
        // This also writes to myTrendSource, so a collection page replaces any trend page in
        // myTrend.
        val req = MyCircleReq(limit, offset)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.getMyCollectList(req)) {
                    myTrendSource.value = it
                },
                onError = {
                    myTrendSource.value = null
                }
            )
        )
    }

    /**
     * 删除评论。
     */
    fun removeCommentOpen(comment: CommentResp?, userId: String?) {
        // A null comment sends a null id. The same comment object is then handed to
        // the shared CommonStatusManager replyResult.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeComment(comment?.id, userId)) {
                    CommonStatusManager.instance.setReplyResult(comment)
                },
                onError = {
                    CommonStatusManager.instance.setReplyResult(null)
                })
        )
    }

    /**
     * 删除朋友圈动态。
     */
    fun removeTrendOpen(trendId: String, userId: String?) {
        // Same endpoint as removeTrend. The trend id, not a position, is reported.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeTrend(trendId, userId)) {
                    // The shared flag is set before the keyword is published, so keyword observers
                    // already see it true. Failure leaves the flag as it was.
                    CommonStatusManager.isSelectable = true
                    CommonStatusManager.instance.setKeyword(trendId)
                },
                onError = {
                    CommonStatusManager.instance.setKeyword(null)
                }
            )
        )
    }

    /**
     * 移除朋友圈关注。
     */
    fun removeAttentionResult(userId: String) {
        // On success it makes three updates in order: the shared flag, the local
        // removeAttentionState, then CommonStatusManager's pair result.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeAttention(userId)) {
                    CommonStatusManager.isSelectable = true
                    removeAttentionSource.value = Pair(userId, true)
                    CommonStatusManager.instance.setPairResult(Pair(userId, true))
                },
                onError = {
                    CommonStatusManager.instance.setPairResult(Pair(userId, false))
                }
            )
        )
    }

    /**
     * 朋友圈关注。
     */
    fun saveAttentionResult(userId: String) {
        // Mirrors removeAttentionResult but uses the follow endpoint, attentionSource, and
        // CommonStatusManager's toggle result.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveAttention(userId)) {
                    CommonStatusManager.isSelectable = true
                    attentionSource.value = Pair(userId, true)
                    CommonStatusManager.instance.setToggleResult(Pair(userId, true))
                },
                onError = {
                    CommonStatusManager.instance.setToggleResult(Pair(userId, false))
                }
            )
        )
    }

    /**
     * 屏蔽朋友圈。
     */
    fun saveBlockResult(userId: String) {
        // There is no local LiveData. The outcome is only the shared state result: userId with
        // true on success or false on failure.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.saveBlock(userId)) {
                    CommonStatusManager.instance.setStateResult(Pair(userId, true))
                },
                onError = {
                    CommonStatusManager.instance.setStateResult(Pair(userId, false))
                }
            )
        )
    }

    /**
     * 取消屏蔽朋友圈。
     */
    fun removeBlockResult(userId: String) {
        // Same shape as saveBlockResult but written to CommonStatusManager's select result.
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.removeBlock(userId)) {
                    CommonStatusManager.instance.setSelectResult(Pair(userId, true))
                },
                onError = {
                    CommonStatusManager.instance.setSelectResult(Pair(userId, false))
                }
            )
        )
    }

    /**
     * 获取朋友圈访客列表。
     */
    fun getVisitorList(userId: String, offset: String?) {
        // The page size is fixed at 20 and the platform string "ANDROID" is always sent, so only
        // the offset varies per page.
        manageCall(
            observeError(
                onSuccess(
                    CircleHttpRequestManager.instance.getVisitorList(
                        20,
                        userId,
                        offset,
                        "ANDROID"
                    )
                ) {
                    visitorSource.value = it
                },
                onError = {
                    visitorSource.value = null
                }
            )
        )
    }

    /**
     * 创建聊天待办。
     */
    fun chatCreateTodo(imChatCreateTodoReq: ImChatCreateTodoReq) {
        // The request object is forwarded unchanged. Its response string, or null on failure, goes
        // to chatTodo.
        manageCall(
            observeError(
                onSuccess(ImApiManager.instance.chatCreateTodo(imChatCreateTodoReq)) {
                    chatTodoSource.value = it
                },
                onError = {
                    chatTodoSource.value = null
                }
            )
        )
    }

    /**
     * 查询待办所跳转的路径。
     */
    fun getTodoPath(url: String) {
        manageCall(
            observeError(
                onSuccess(ImApiManager.instance.getTodoPath(url)) {
                    todoPathSource.value = it
                },
                onError = {
                    todoPathSource.value = null
                }
            )
        )
    }

    /**
     * 批量获取用户id。
     */
    fun batchGetUserId(imUserIds: List<String>, urls: ArrayList<String>?, videoInfos: ArrayList<VideoInfo>?) {
        // urls and videoInfos are not sent. They are carried into the published Triple so the
        // observer gets them back with the lookup. On failure the first element is null but both
        // lists are still delivered.
        val req = GetUserIdReq(imUserIds)
        manageCall(
            observeError(
                onSuccess(CircleHttpRequestManager.instance.batchGetUserId(req)) {
                    batchUserIdSource.value = Triple(it, urls, videoInfos)
                },
                onError = {
                    batchUserIdSource.value = Triple(null, urls, videoInfos)
                }
            )
        )
    }

    /**
     * This is declared after the method that uses it, but Kotlin initializes properties during
     * construction, so it exists before any method can run.
     */
    private val batchUserIdSource = MutableLiveData<Triple<List<GetUserIdResp>?, ArrayList<String>?, ArrayList<VideoInfo>?>?>()
    val batchUserIds: LiveData<Triple<List<GetUserIdResp>?, ArrayList<String>?, ArrayList<VideoInfo>?>?> = batchUserIdSource
}
