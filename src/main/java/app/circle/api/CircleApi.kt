/*
 * Declares the social-circle HTTP endpoints as a Retrofit service: each suspend method becomes one
 * request built from its path segments, query values, header or JSON body, and returns the decoded
 * BaseResp wrapper. Retrofit generates the implementation at runtime, and callers invoke these
 * methods from a coroutine. Paged lists take a limit plus an offset, and a null offset leaves that
 * query parameter out. Adding and undoing a like, collect, attention or block are separate calls,
 * so a caller toggling state picks which request to send.
 */
package app.circle.api

import com.quavano.model.circle.entity.req.GetUserIdReq
import com.quavano.model.circle.entity.req.MyCircleReq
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
import com.quavano.module.net.retrofit.resp.BaseResp

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path the base URL has; this lets batchGetUserId reach a different prefix on the
 * same host.
 */
interface CircleApi {

    @POST("/social/api/v1.0/trend/add")
    suspend fun addTrend(
        @Body param: SendTrendReq
    ): BaseResp<String>

    /**
     * A null offset drops the offset query entirely, which is how a caller asks for the first
     * page; a later page passes a non-null offset string.
     */
    @GET("/social/api/v1.0/trend/list/mine")
    suspend fun getMyTrendList(
        @Query("limit") limit: Int,
        @Query("offset") offset: String?
    ): BaseResp<MyTrendResp>

    /**
     * adminAccess is a non-null Boolean, so it is sent as true or false on every call.
     */
    @GET("/social/api/v1.0/user/stat/detail/{userId}")
    suspend fun getUserStatDetail(
        @Path("userId") userId: String, @Query("adminAccess") adminAccess: Boolean
    ): BaseResp<MyCircleInfoResp>


    /**
     * Shares its path with getMyTrendList; with a null userId the parameter is omitted and the
     * request is identical to that call.
     */
    @GET("/social/api/v1.0/trend/list/mine")
    suspend fun getUserTrendList(
        @Query("limit") limit: Int, @Query("offset") offset: String?, @Query("userId") userId: String?
    ): BaseResp<MyTrendResp>

    /**
     * Uses its own path and names the user targetUserId rather than userId.
     */
    @GET("/social/api/v1.0/trend/list/someone")
    suspend fun getSomeoneTrendList(
        @Query("limit") limit: Int,
        @Query("offset") offset: String?,
        @Query("targetUserId") targetUserId: String?
    ): BaseResp<MyTrendResp>


    @GET("/social/api/v1.0/trend/list/collect")
    suspend fun getCollectTrendList(
        @Query("limit") limit: Int,
        @Query("offset") offset: String?
    ): BaseResp<MyTrendResp>

    /**
     * The only trend list that sends its filter as a POST body instead of query parameters.
     */
    @POST("/social/api/v1.0/trend/list/chat/collect")
    suspend fun getChatCollectTrendList(@Body param: MyCircleReq): BaseResp<MyTrendResp>

    /**
     * type is a required Int sent on every call, while offset may be left out.
     */
    @GET("/social/api/v1.0/trend/list")
    suspend fun getTrendList(
        @Query("limit") limit: Int, @Query("type") type: Int, @Query("offset") offset: String?
    ): BaseResp<MyTrendResp>

    @GET("/social/api/v1.0/trend/detail/{trendId}")
    suspend fun getTrendDetail(
        @Path("trendId") trendId: String, @Query("userId") userId: String?
    ): BaseResp<TrendResp>

    /**
     * Both path values are nullable in the signature, but Retrofit throws IllegalArgumentException
     * for a null path value before sending, so callers must supply both ids.
     */
    @GET("/social/api/v1.0/trend/{trendId}/resource/{resourceId}")
    suspend fun getTrendResource(
        @Path("trendId") trendId: String?, @Path("resourceId") resourceId: String?
    ): BaseResp<ResourceInfoResp>

    /**
     * userId is optional and omitted from the query when null.
     */
    @DELETE("/social/api/v1.0/trend/{trendId}")
    suspend fun deleteTrend(
        @Path("trendId") trendId: String, @Query("userId") userId: String?
    ): BaseResp<String>

    @HTTP(method = "DELETE", path = "/social/api/v1.0/trend/comment/removeLike", hasBody = true)
    suspend fun removeCommentLike(
        @Body param: SaveCommentLikeReq
    ): BaseResp<String>

    /**
     * Trend likes are undone by id in the path, whereas comment likes are undone with a request
     * body.
     */
    @DELETE("/social/api/v1.0/trend/removeLike/{trendId}")
    suspend fun removeTrendLike(@Path("trendId") trendId: String): BaseResp<String>

    @DELETE("/social/api/v1.0/trend/removeCollect/{trendId}")
    suspend fun removeCollect(
        @Path("trendId") trendId: String
    ): BaseResp<String>


    /**
     * Takes the same request type as removeCommentLike, so one request object can both add and
     * remove a comment like.
     */
    @POST("/social/api/v1.0/trend/comment/saveLike")
    suspend fun saveCommentLike(
        @Body param: SaveCommentLikeReq
    ): BaseResp<String>


    /**
     * Unlike the other write calls, it returns a CommentResp instead of a plain string.
     */
    @POST("/social/api/v1.0/trend/comment/add")
    suspend fun addComment(
        @Body param: SaveCommentReq
    ): BaseResp<CommentResp>


    /**
     * Pages replies under one comment; getCommentReplyByTrendList below pages by trend and returns
     * the same response type.
     */
    @GET("/social/api/v1.0/trend/comment/commentReplyList")
    suspend fun getCommentReplyList(
        @Query("limit") limit: Int,
        @Query("commentId") commentId: String?,
        @Query("offset") offset: String?,
        @Query("userId") userId: String?
    ): BaseResp<CommentInfoResp>

    @GET("/social/api/v1.0/trend/comment/commentReplyByTrendList")
    suspend fun getCommentReplyByTrendList(
        @Query("limit") limit: Int,
        @Query("trendId") trendId: String?,
        @Query("offset") offset: String?,
        @Query("userId") userId: String?
    ): BaseResp<CommentInfoResp>

    /**
     * commentId is nullable here, but a null path value makes Retrofit throw before any request is
     * made.
     */
    @DELETE("/social/api/v1.0/trend/comment/delete/{commentId}")
    suspend fun deleteComment(
        @Path("commentId") commentId: String?,
        @Query("userId") userId: String?
    ): BaseResp<String>

    /**
     * Not paged: the whole like list comes back in a single ArrayList.
     */
    @GET("/social/api/v1.0/trend/likedList/{trendId}")
    suspend fun getLikedList(
        @Path("trendId") trendId: String
    ): BaseResp<ArrayList<TrendLikeResp>>

    /**
     * channel is sent as an HTTP header rather than a query parameter, and userId must be
     * non-null.
     */
    @GET("/social/api/v1.0/user/stat/visitorList")
    suspend fun getVisitorList(
        @Query("limit") limit: Int,
        @Query("userId") userId: String,
        @Query("offset") offset: String?,
        @Header("channel") channel: String
    ): BaseResp<TrendVisitorResp>

    /**
     * A null messageTypeEnumE omits the type filter from the query.
     */
    @GET("/social/api/v1.0/message/list")
    suspend fun getMessageList(
        @Query("limit") limit: Int,
        @Query("messageTypeEnumE") messageTypeEnumE: String?,
        @Query("offset") offset: String?
    ): BaseResp<TrendNoticeResp>

    /**
     * Takes the same optional messageTypeEnumE filter as getMessageList.
     */
    @GET("/social/api/v1.0/message/getUnreadCountNew")
    suspend fun getUnreadCount(
        @Query("messageTypeEnumE") messageTypeEnumE: String?
    ): BaseResp<UnreadResp>


    /**
     * Marks messages read through a PUT carrying a JSON body.
     */
    @PUT("/social/api/v1.0/message/read")
    suspend fun readMessage(
        @Body req: ReadMessageReq
    ): BaseResp<String>

    @GET("/social/api/v1.0/officialAccount/officialAccountDetail")
    suspend fun getOfficialAccountDetail(
        @Query("tenantId") tenantId: String
    ): BaseResp<SaveInfoMainResp>

    /**
     * Shares SaveInfoReq with updateOfficialAccount; only the endpoint path differs.
     */
    @POST("/social/api/v1.0/officialAccount/activeOfficialAccount")
    suspend fun activeOfficialAccount(
        @Body param: SaveInfoReq
    ): BaseResp<SaveInfoResp>


    @POST("/social/api/v1.0/officialAccount/updateOfficialAccount")
    suspend fun updateOfficialAccount(
        @Body param: SaveInfoReq
    ): BaseResp<SaveInfoResp>

    @POST("/social/api/v1.0/attention/saveAttention/{userId}")
    suspend fun saveAttention(
        @Path("userId") userId: String
    ): BaseResp<String>

    @PUT("/social/api/v1.0/attention/readAttentionMeList")
    suspend fun readAttentionMeList(
        @Body req: ReadAttentionMeListReq
    ): BaseResp<String>

    /**
     * Its offset is a nullable Long, unlike the String offsets used by the trend and message
     * lists.
     */
    @GET("/social/api/v1.0/attention/attentionMeList")
    suspend fun getAttentionMeList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Long?
    ): BaseResp<CircleAttentionListResp>

    /**
     * Pages with the same Long offset and response type as getAttentionMeList.
     */
    @GET("/social/api/v1.0/attention/myAttentionList")
    suspend fun getMyAttentionList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Long?
    ): BaseResp<CircleAttentionListResp>

    //拉黑一个用户
    @POST("/social/api/v1.0/attention/saveBlock/{userId}")
    suspend fun saveBlock(
        @Path("userId") userId: String
    ): BaseResp<String>

    //取消拉黑一个用户
    @DELETE("/social/api/v1.0/attention/removeBlock/{userId}")
    suspend fun removeBlock(
        @Path("userId") userId: String
    ): BaseResp<String>

    //批量获取用户ChatId
    @POST("/example-chat/api/user/batchGetUserId")
    suspend fun batchGetUserId(
        @Body param: GetUserIdReq
    ): BaseResp<List<GetUserIdResp>>

    /**
     * Counterpart of removeCollect, with the trend id in the path.
     */
    @POST("/social/api/v1.0/trend/saveCollect/{trendId}")
    suspend fun saveCollect(
        @Path("trendId") trendId: String
    ): BaseResp<String>

    /**
     * Counterpart of removeTrendLike, with the trend id in the path.
     */
    @POST("/social/api/v1.0/trend/saveLike/{trendId}")
    suspend fun saveLike(
        @Path("trendId") trendId: String
    ): BaseResp<String>

    //取消关注一个用户
    @DELETE("/social/api/v1.0/attention/removeAttention/{userId}")
    suspend fun removeAttention(
        @Path("userId") userId: String
    ): BaseResp<String>


}
