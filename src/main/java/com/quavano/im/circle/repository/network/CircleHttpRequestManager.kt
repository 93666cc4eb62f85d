/*
 * Exposes the circle service's remote endpoints as Kotlin flows. Each public method builds a flow
 * with either NetServiceCreator.requestAsFlow or the plain flow builder. Each flow body makes one
 * call on a CircleApiServicesFactory service inside dealData, or requestData for sendTrend and
 * updateInfo, and emits that result once. Most paged reads turn an offset of "0" into null and a
 * null limit into 0 before calling. Some reads and writes split the network call into a separate
 * suspend function that the flow wraps, and no method depends on another having run first.
 */
package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.SaveCommentLikeReq
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quavano.model.circle.entity.req.CommentReq
import com.quavano.model.circle.entity.req.GetUserIdReq
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.req.NoticeReq
import com.quavano.model.circle.entity.req.ReadAttentionMeListReq
import com.quavano.model.circle.entity.req.ReadMessageReq
import com.quavano.model.circle.entity.req.SaveCommentReq
import com.quavano.model.circle.entity.req.SaveInfoReq
import com.quavano.model.circle.entity.req.SendTrendReq
import com.quavano.model.circle.entity.resp.CircleAttentionListResp
import com.quavano.model.circle.entity.resp.CommentInfoResp
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.GetUserIdResp
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import com.quavano.model.circle.entity.resp.MyTrendResp
import com.quavano.model.circle.entity.resp.ResourceInfoResp
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.circle.entity.resp.SaveInfoResp
import com.quavano.model.circle.entity.resp.TrendLikeResp
import com.quavano.model.circle.entity.resp.TrendNoticeResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.circle.entity.resp.TrendVisitorResp
import com.quavano.model.circle.entity.resp.UnreadResp
import com.quavano.module.net.retrofit.NetServiceCreator
import java.util.ArrayList
import com.quavano.module.net.retrofit.resp.BaseResp
import android.util.Log

/**
 * Description: 圈子接口
 * Each method returns a cold flow, so no request is sent until it is collected, and every new
 * collection sends the request again.
 */
object CircleHttpRequestManager : BaseClient() {
    /**
     * Returns the object itself, so CircleHttpRequestManager.instance.dealData and a bare dealData
     * inside the object reach the same receiver, and callers never get a second instance.
     */
    val instance: CircleHttpRequestManager get() = this

    /**
     * A null limit or type is sent as 0, and an offset of "0" is sent as null so the first page is
     * asked for without an offset; e.g. limit=null, type=2, offset="0" becomes getTrendList(0, 2,
     * null), while offset="35" passes through unchanged.
     */
    fun getCircleList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    CircleApiServicesFactory.getCircleService().getTrendList(param.limit ?: 0, param.type ?: 0, if (param.offset == "0") null else param.offset)
                }
            )
        }
    }

    /**
     * The trend id is required, but userId may be null and is forwarded as it is.
     */
    fun getTrendDetail(trendId: String, userId: String?): Flow<TrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    CircleApiServicesFactory.getCircleService().getTrendDetail(trendId, userId)
                }
            )
        }
    }

    /**
     * Emits what dealData yields for the like call, typed as String; removeLike is the counterpart
     * that undoes it.
     */
    fun saveLike(trendId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    CircleApiServicesFactory.getCircleService().saveLike(trendId)
                }
            )
        }
    }

    /**
     * 取消点赞
     */
    fun removeLike(trendId: String): Flow<String> = flow {
        // Unlike saveLike, this flow uses the plain flow builder rather than
        // NetServiceCreator.requestAsFlow, so the two counterparts are built differently.
        emit(dealData { CircleApiServicesFactory.getCircleService().removeTrendLike(trendId) })
    }

    internal fun saveCollect(trendId: String): Flow<String> {
        // The flow only adapts saveCollectRequest; coroutine code that wants the raw BaseResp
        // without dealData can call saveCollectRequest directly.
        return flow { emit(CircleHttpRequestManager.instance.dealData { saveCollectRequest(trendId) } ) }
    }

    internal suspend fun saveCollectRequest(trendId: String) : BaseResp<String> {
        // Returns the service response untouched, so any status check is up to the caller.
        return  CircleApiServicesFactory.getCircleService().saveCollect(trendId)
    }

    /**
     * 取消收藏
     */
    fun removeCollect(trendId: String): Flow<String> = flow {
        emit(dealData { CircleApiServicesFactory.getCircleService().removeCollect(trendId) })
    }

    //获取消息列表接口
    internal fun getMessageList(
        req: NoticeReq
    ): Flow<TrendNoticeResp> = flow {
        // The limit falls back to 0, and a non-"0" offset is converted with toString before the
        // call, unlike the other pagers that pass the offset through as it is.
        emit(
            CircleHttpRequestManager.instance.dealData {
                // 偏移量为 "0" 时不传，表示从第一页开始
                CircleApiServicesFactory.getCircleService().getMessageList(
                    req.limit ?: 0,
                    req.messageTypeEnumE,
                    if (req.offset == "0") null else req.offset.toString()
                )
            })
    }

    /**
     * 圈子关注列表 查看关注我的人
     */
    fun readAttentionMeList(req: ReadAttentionMeListReq): Flow<String> = flow {

        emit(
            CircleHttpRequestManager.instance.dealData {
                // The request object is forwarded whole, and no field is checked or defaulted
                // here.
                CircleApiServicesFactory.circleService.readAttentionMeList(req)
            }
        )

    }

    /**
     * 标记已读
     */
    fun readMessage(req: ReadMessageReq): Flow<String> = flow {

        emit(
            CircleHttpRequestManager.instance.dealData {
                // As with readAttentionMeList, the request goes to the service unchanged.
                CircleApiServicesFactory.circleService.readMessage(req)
            }
        )

    }

    internal fun saveAttention(userId: String): Flow<String> {
        // Same split as saveCollect: the flow wraps saveAttentionRequest, which can also be called
        // on its own inside a coroutine.
        return flow { emit(CircleHttpRequestManager.instance.dealData { saveAttentionRequest(userId) } ) }
    }

    internal suspend fun saveAttentionRequest(userId: String) : BaseResp<String> {
        return  CircleApiServicesFactory.getCircleService().saveAttention(userId)
    }

    /**
     * 圈子我的模块 取关
     */
    fun removeAttention(userId: String): Flow<String> = flow {

        emit(
            CircleHttpRequestManager.instance.dealData {
                // Takes only the user id and undoes what saveAttention set.
                CircleApiServicesFactory.circleService.removeAttention(userId)
            }
        )

    }

    internal fun saveBlock(userId: String): Flow<String> {
        // Same split again: saveBlockRequest can be called directly for the raw BaseResp, while
        // this flow passes it through dealData.
        return flow { emit(CircleHttpRequestManager.instance.dealData { saveBlockRequest(userId) } ) }
    }

    internal suspend fun saveBlockRequest(userId: String) : BaseResp<String> {
        return  CircleApiServicesFactory.getCircleService().saveBlock(userId)
    }

    /**
     * 取消拉黑
     */
    fun removeBlock(userId: String): Flow<String> = flow {
        emit(dealData { CircleApiServicesFactory.getCircleService().removeBlock(userId) })
    }

    fun getCommentList(param: CommentReq): Flow<CommentInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Unlike the trend pagers, limit and offset are passed without a default or
                    // the "0"-to-null mapping, so the caller must supply the first-page offset in
                    // the form the endpoint expects.
                    CircleApiServicesFactory.getCircleService().getCommentReplyByTrendList(param.limit, param.trendId, param.offset, param.userId)
                }
            )
        }
    }

    fun saveCommentLike(param: SaveCommentLikeReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // saveCommentLike and removeCommentLike take the same SaveCommentLikeReq, so
                    // the object built for a like can be reused to undo it.
                    CircleApiServicesFactory.getCircleService().saveCommentLike(param)
                }
            )
        }
    }

    /**
     * 取消动态评论点赞
     */
    fun removeCommentLike(param: SaveCommentLikeReq): Flow<String> = flow {
        emit(dealData { CircleApiServicesFactory.getCircleService().removeCommentLike(param) })
    }

    /**
     * The element type is inferred from fetchReplyPage through dealData, so changing the service's
     * return type changes this flow's type too.
     */
    fun getReplyList(req: CommentReq) = flow {
        emit(CircleHttpRequestManager.instance.dealData { fetchReplyPage(req) })
    }

    suspend fun fetchReplyPage(req: CommentReq) = CircleApiServicesFactory.instance.getCircleService()
        .getCommentReplyList(req.limit, req.commentId, req.offset, req.userId)

    fun saveComment(param: SaveCommentReq): Flow<CommentResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Emits a CommentResp, so the caller gets the saved comment back, not a plain
                    // string.
                    CircleApiServicesFactory.getCircleService().addComment(param)
                }
            )
        }
    }

    // 删除评论
    fun removeComment(commentId: String?, userId: String?): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Both ids may be null and are forwarded unchanged.
                    CircleApiServicesFactory.getCircleService().deleteComment(commentId, userId)
                }
            )
        }
    }

    fun sendTrend(param: SendTrendReq) =flow{
        // Goes through requestData instead of dealData, so the emitted value and its type are
        // whatever requestData returns for addTrend; updateInfo takes the same path.
        emit(CircleHttpRequestManager.instance.requestData{
            Log.e("TAG", "sendTrend: 6666", null)
            CircleApiServicesFactory.instance.getCircleService().addTrend(param)
        })
    }

    fun removeTrend(trendId: String, userId: String?): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // userId may be null and is forwarded as it is.
                    CircleApiServicesFactory.getCircleService().deleteTrend(trendId, userId)
                }
            )
        }
    }

    fun getMyTrendList(req: MyCircleReq) = flow {
        // Paging rules match getCircleList, limit 0 when null and "0" offset sent as null, applied
        // inside fetchMyTrendPage, with no type argument.
        emit(CircleHttpRequestManager.instance.dealData {
            fetchMyTrendPage(
                req
            )
        })
    }

    suspend fun fetchMyTrendPage(req: MyCircleReq) =
        CircleApiServicesFactory.instance.getCircleService()
            .getMyTrendList(req.limit ?: 0, if (req.offset == "0") null else req.offset)

    //获取我收藏的动态
    internal fun getMyCollectList(
        param: MyCircleReq
    ): Flow<MyTrendResp> = flow {
        // The collect list reuses MyCircleReq and MyTrendResp, so it pages and parses like the
        // trend list, but type and userId are not sent.
        emit(
            CircleHttpRequestManager.instance.dealData {
                // 偏移量为 "0" 时不传，表示从第一页开始
                CircleApiServicesFactory.getCircleService().getCollectTrendList(
                    param.limit ?: 0,
                    if (param.offset == "0") null else param.offset
                )
            })
    }

    /**
     *  圈子信息保存
     */
    fun saveInfo(saveInfoReq: SaveInfoReq): Flow<SaveInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Saving calls activeOfficialAccount, while updateInfo calls
                    // updateOfficialAccount with the same SaveInfoReq; only this method emits a
                    // typed SaveInfoResp through dealData.
                    CircleApiServicesFactory.getCircleService().activeOfficialAccount(saveInfoReq)
                }
            )
        }
    }

    // 圈子信息修改
    fun updateInfo(saveInfoReq: SaveInfoReq)= flow {
        emit(CircleHttpRequestManager.instance.requestData{
            CircleApiServicesFactory.instance.getCircleService().updateOfficialAccount(saveInfoReq)
        })
    }

    /**
     * 圈子信息获取
     */
    fun getCircleInfo(userId: String, adminAccess: Boolean): Flow<MyCircleInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // adminAccess is sent straight through with the user id on the stats request.
                    CircleApiServicesFactory.getCircleService().getUserStatDetail(userId, adminAccess)
                }
            )
        }
    }

    /**
     * 获取趋势详情
     */
    fun getTrendArtDetail(trendId: String?, resourceId: String?): Flow<ResourceInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Either id may be null and is forwarded unchanged.
                    CircleApiServicesFactory.getCircleService().getTrendResource(trendId, resourceId)
                }
            )
        }
    }

    fun getServiceTrendList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Pages one user's trends with the same limit and offset defaults as
                    // getCircleList, plus param.userId, and no type.
                    CircleApiServicesFactory.getCircleService().getUserTrendList(param.limit ?: 0, if (param.offset == "0") null else param.offset, param.userId)
                }
            )
        }
    }

    fun getUnreadCount(messageTypeEnumE: String?): Flow<UnreadResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // A null message type is forwarded as null.
                    CircleApiServicesFactory.getCircleService().getUnreadCount(messageTypeEnumE)
                }
            )
        }
    }

    /**
     * Unlike getServiceTrendList, the user comes from targetUserId, not userId, so filling the
     * wrong field of MyCircleReq asks for the wrong user's trends.
     */
    fun getOtherTrendList(req: MyCircleReq) = flow {
        emit(CircleHttpRequestManager.instance.dealData {
            fetchOtherTrendPage(
                req
            )
        })
    }

    suspend fun fetchOtherTrendPage(req: MyCircleReq) = CircleApiServicesFactory.instance.getCircleService()
        .getSomeoneTrendList(
            req.limit ?: 0,
            if (req.offset == "0") null else req.offset,
            req.targetUserId
        )

    //获取圈子点赞列表
    internal fun getLikeList(
        trendId: String
    ): Flow<ArrayList<TrendLikeResp>> =
        flow {
            // Emits the trend's whole like list as one ArrayList, since no limit or offset is
            // sent.
            emit(
                CircleHttpRequestManager.instance.dealData {
                    CircleApiServicesFactory.getCircleService().getLikedList(trendId)
                })
        }

    fun getChatCollectList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // The whole MyCircleReq is sent as it is, so here an offset of "0" is not
                    // mapped to null and a null limit is not defaulted.
                    CircleApiServicesFactory.getCircleService().getChatCollectTrendList(param)
                }
            )
        }
    }

    // 圈子我的模块 获取历史浏览用户列表
    fun getVisitorList(limit: Int, userId: String, offset: String?, channel: String): Flow<TrendVisitorResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Limit is passed without a default and a null offset is forwarded unchanged,
                    // so the caller chooses how the first page is asked for.
                    CircleApiServicesFactory.getCircleService().getVisitorList(limit, userId, offset, channel)
                }
            )
        }
    }

    fun getServiceInfo(tenantId: String) = flow {
        // Same flow-plus-suspend split as the reply and trend pagers; fetchServiceInfo can be
        // called directly for the raw service result.
        emit(CircleHttpRequestManager.instance.dealData { fetchServiceInfo(tenantId) })
    }

    suspend fun fetchServiceInfo(tenantId: String) =
        CircleApiServicesFactory.instance.getCircleService().getOfficialAccountDetail(tenantId)

    //获取我关注的人的动态
    internal fun getMyAttentionList(
        limit: Int,
        offset: Long?
    ): Flow<CircleAttentionListResp> = flow {
        emit(
            CircleHttpRequestManager.instance.dealData {
                // The offset here is a Long?, not a String; null is forwarded unchanged and there
                // is no "0" mapping.
                CircleApiServicesFactory.getCircleService().getMyAttentionList(limit, offset)
            })
    }

    fun getAttentionMeList(limit: Int, offset: Long?): Flow<CircleAttentionListResp> {
        return  NetServiceCreator.requestAsFlow {
            emit(
                dealData {
                    // Same paging as getMyAttentionList but for the people who follow the user;
                    // limit is passed by name and offset follows by position.
                    CircleApiServicesFactory.getCircleService().getAttentionMeList(
                        limit = limit, offset
                    )
                }
            )
        }
    }

    /**
     * One request resolves a batch described by GetUserIdReq and emits the resulting List of
     * GetUserIdResp.
     */
    fun batchGetUserId(param: GetUserIdReq): Flow<List<GetUserIdResp>> = NetServiceCreator.requestAsFlow {
        emit(
            dealData {
                CircleApiServicesFactory.getCircleService().batchGetUserId(
                    param = param
                )
            }
        )
    }
}
