package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.SaveCommentLikeReq
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow, so no request is sent until it is collected, and every new
 * collection sends the request again.
 */
object CircleHttpRequestManager : BaseClient() {
    val instance: CircleHttpRequestManager get() = this


    /**
     * 取消拉黑
     */
    fun removeBlock(userId: String): Flow<String> = flow {
        emit(requestData { CircleApiServicesFactory.getCircleService().removeBlock(userId) })
    }

    /**
     * 取消收藏
     */
    fun removeCollect(trendId: String): Flow<String> = flow {
        emit(requestData { CircleApiServicesFactory.getCircleService().removeCollect(trendId) })
    }

    /**
     * 删除评论
     */
    fun removeComment(commentId: String, userId: String): Flow<String> = flow {
        emit(requestData { CircleApiServicesFactory.getCircleService().removeComment(commentId, userId) })
    }

    /**
     * 取消动态评论点赞
     */
    fun removeCommentLike(param: SaveCommentLikeReq): Flow<String> = flow {
        // Unlike the other removals, this passes the whole request object rather than separate
        // ids.
        emit(requestData { CircleApiServicesFactory.getCircleService().removeCommentLike(param) })
    }

    /**
     * 取消点赞
     */
    fun removeLike(trendId: String): Flow<String> = flow {
        emit(requestData { CircleApiServicesFactory.getCircleService().removeLike(trendId) })
    }
}
