package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.CommentReq
import com.quavano.model.circle.entity.req.GetUserIdReq
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.req.NoticeReq
import com.quavano.model.circle.entity.req.ReadAttentionMeListReq
import com.quavano.model.circle.entity.req.ReadMessageReq
import com.quavano.model.circle.entity.req.SaveCommentLikeReq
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
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

/**
 * Description: 圈子接口
 */
object CircleHttpRequestManager : BaseClient() {

    /**
     * Every method below has the same shape. The service call runs inside requestData, and its
     * result is the only value this block emits into the flow built by requestAsFlow. So each run
     * of the block emits at most once. New endpoints should keep this shape so callers can treat
     * every flow as a single request.
     */
    fun getCircleList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    // getCircleService() is called inside the block, so the service is fetched
                    // each time the block runs, not once when the flow is created.
                    CircleApiServicesFactory.getCircleService().getCircleList(param)
                }
            )
        }
    }

    fun getTrendDetail(trendId: String, userId: String?): Flow<TrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    // userId may be null and is passed on unchanged. This layer adds no default
                    // for it.
                    CircleApiServicesFactory.getCircleService().getTrendDetail(trendId, userId)
                }
            )
        }
    }

    /**
     * saveLike and removeLike send the same trendId to paired endpoints. Keep the argument of the
     * two methods in step.
     */
    fun saveLike(trendId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().saveLike(trendId)
                }
            )
        }
    }

    fun removeLike(trendId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().removeLike(trendId)
                }
            )
        }
    }

    /**
     * saveCollect and removeCollect form the same kind of pair, both keyed only by trendId.
     */
    fun saveCollect(trendId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().saveCollect(trendId)
                }
            )
        }
    }

    fun removeCollect(trendId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().removeCollect(trendId)
                }
            )
        }
    }

    fun getMessageList(req: NoticeReq): Flow<TrendNoticeResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getMessageList(req)
                }
            )
        }
    }

    /**
     * The body is typed as a plain String. No structured result comes back from this call.
     */
    fun readAttentionMeList(req: ReadAttentionMeListReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().readAttentionMeList(req)
                }
            )
        }
    }

    fun readMessage(req: ReadMessageReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().readMessage(req)
                }
            )
        }
    }

    /**
     * The attention and block pairs below take a bare userId rather than a request object, so they
     * carry no extra fields.
     */
    fun saveAttention(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().saveAttention(userId)
                }
            )
        }
    }

    fun removeAttention(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().removeAttention(userId)
                }
            )
        }
    }

    fun saveBlock(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().saveBlock(userId)
                }
            )
        }
    }

    fun removeBlock(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().removeBlock(userId)
                }
            )
        }
    }

    fun getCommentList(param: CommentReq): Flow<CommentInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getCommentList(param)
                }
            )
        }
    }

    /**
     * The like and the removal both take SaveCommentLikeReq, so one request object can drive
     * either call.
     */
    fun saveCommentLike(param: SaveCommentLikeReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().saveCommentLike(param)
                }
            )
        }
    }

    fun removeCommentLike(param: SaveCommentLikeReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().removeCommentLike(param)
                }
            )
        }
    }

    fun getReplyList(param: CommentReq): Flow<CommentInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getReplyList(param)
                }
            )
        }
    }

    fun saveComment(param: SaveCommentReq): Flow<CommentResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().saveComment(param)
                }
            )
        }
    }

    fun removeComment(commentId: String?, userId: String?): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    // Both ids are nullable and are forwarded as they are, with no check at this
                    // layer.
                    CircleApiServicesFactory.getCircleService().removeComment(commentId, userId)
                }
            )
        }
    }

    fun sendTrend(param: SendTrendReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().sendTrend(param)
                }
            )
        }
    }

    fun removeTrend(trendId: String, userId: String?): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    // trendId is required here, but userId may be null and is passed through
                    // unchanged.
                    CircleApiServicesFactory.getCircleService().removeTrend(trendId, userId)
                }
            )
        }
    }

    fun getMyTrendList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getMyTrendList(param)
                }
            )
        }
    }

    fun getMyCollectList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getMyCollectList(param)
                }
            )
        }
    }

    /**
     *  圈子信息保存
     */
    fun saveInfo(saveInfoReq: SaveInfoReq): Flow<SaveInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().saveInfo(saveInfoReq)
                }
            )
        }
    }

    /**
     * 圈子信息修改
     */
    fun updateInfo(saveInfoReq: SaveInfoReq): Flow<SaveInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().updateInfo(saveInfoReq)
                }
            )
        }
    }

    /**
     * 圈子信息获取
     */
    fun getCircleInfo(userId: String, adminAccess: Boolean): Flow<MyCircleInfoResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    // adminAccess is forwarded without any check in this method.
                    CircleApiServicesFactory.getCircleService().getCircleInfo(userId, adminAccess)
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
                requestData {
                    // Both trendId and resourceId may be null and reach the service call
                    // unchanged.
                    CircleApiServicesFactory.getCircleService().getTrendArtDetail(trendId, resourceId)
                }
            )
        }
    }

    fun getServiceTrendList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getServiceTrendList(param)
                }
            )
        }
    }

    /**
     * The message type is forwarded as a nullable String, with no mapping or validation here.
     */
    fun getUnreadCount(messageTypeEnumE: String?): Flow<UnreadResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getUnreadCount(messageTypeEnumE)
                }
            )
        }
    }

    fun getOtherTrendList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getOtherTrendList(param)
                }
            )
        }
    }

    /**
     * java.util.ArrayList is the class that Kotlin's ArrayList aliases, so callers get an ordinary
     * mutable list.
     */
    fun getLikeList(trendId: String): Flow<ArrayList<TrendLikeResp>> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getLikeList(trendId)
                }
            )
        }
    }

    fun getChatCollectList(param: MyCircleReq): Flow<MyTrendResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getChatCollectList(param)
                }
            )
        }
    }

    /**
     * The arguments are passed by position in this order: limit, userId, offset, channel. userId
     * and channel are both String, so swapping them on either side still compiles but sends the
     * wrong values. offset is a nullable String here, unlike the Long offset of the attention
     * lists.
     */
    fun getVisitorList(limit: Int, userId: String, offset: String?, channel: String): Flow<TrendVisitorResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getVisitorList(limit, userId, offset, channel)
                }
            )
        }
    }

    fun getServiceInfo(tenantId: String): Flow<SaveInfoMainResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getServiceInfo(tenantId)
                }
            )
        }
    }

    /**
     * offset is a nullable Long here, a different type from the visitor list's String offset. The
     * two cannot be shared between calls.
     */
    fun getMyAttentionList(limit: Int, offset: Long?): Flow<CircleAttentionListResp> {
        return NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    CircleApiServicesFactory.getCircleService().getMyAttentionList(limit, offset)
                }
            )
        }
    }

    fun getAttentionMeList(limit: Int, offset: Long?): Flow<CircleAttentionListResp> {
        return  NetServiceCreator.requestAsFlow {
            emit(
                requestData {
                    // limit is passed by name and offset by position. Kotlin accepts that mix only
                    // while limit stays the first parameter of the service's getAttentionMeList.
                    // Reordering or renaming that parameter breaks this call.
                    CircleApiServicesFactory.getCircleService().getAttentionMeList(
                        limit = limit, offset
                    )
                }
            )
        }
    }

    /**
     * This is an expression body, but it follows the same single-emission pattern as the methods
     * above.
     */
    fun batchGetUserId(param: GetUserIdReq): Flow<List<GetUserIdResp>> = NetServiceCreator.requestAsFlow {
        emit(
            requestData {
                // The named argument ties this call to the service parameter being called param.
                // Renaming it there stops this from compiling.
                CircleApiServicesFactory.getCircleService().batchGetUserId(
                    param = param
                )
            }
        )
    }
}
