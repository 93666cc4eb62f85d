/*
 * Declares the chat client's HTTP endpoints as one Retrofit service interface, so every call goes
 * from a caller's coroutine straight to a server route with no local state kept between calls.
 * Because every path starts with a slash, Retrofit resolves it against the host root and drops any
 * path part of the configured base URL. This lets one instance reach several server prefixes: the
 * chat, social, app, base-platform, talent-market and schedule routes. Request objects annotated
 * @Body are serialized by whatever converter the Retrofit instance was built with, and every reply
 * is parsed into a BaseResp wrapper. Settings toggles mostly travel as GET query flags, and list
 * screens page with a limit plus an offset cursor.
 */
package im.api

import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.req.DialogueAddOrUpdateReq
import com.quavano.model.im.req.EmojiImageReq
import com.quavano.model.im.req.ImArtcTokenReq
import com.quavano.model.im.req.ImBlackListReq
import com.quavano.model.im.req.ImChatClearMessageReq
import com.quavano.model.im.req.ImChatClearReq
import com.quavano.model.im.req.ImChatCreateReq
import com.quavano.model.im.req.ImChatCreateTodoReq
import com.quavano.model.im.req.ImChatDeleteReq
import com.quavano.model.im.req.ImChatListCountReq
import com.quavano.model.im.req.ImChatListReq
import com.quavano.model.im.req.ImChatMsgListReq
import com.quavano.model.im.req.ImCommonPhrasesAddReq
import com.quavano.model.im.req.ImCommonPhrasesDeleteReq
import com.quavano.model.im.req.ImCommonPhrasesEditReq
import com.quavano.model.im.req.ImCommonPhrasesListReq
import com.quavano.model.im.req.ImExchangePhoneApprove
import com.quavano.model.im.req.ImFriendDetailReq
import com.quavano.model.im.req.ImGroupAddAdminReq
import com.quavano.model.im.req.ImGroupAvatarReq
import com.quavano.model.im.req.ImGroupDeleteAdminReq
import com.quavano.model.im.req.ImGroupDescReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImGroupDissolveReq
import com.quavano.model.im.req.ImGroupForbiddenSettingReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.req.ImGroupTransferReq
import com.quavano.model.im.req.ImImageListReq
import com.quavano.model.im.req.ImLeaveGroupReq
import com.quavano.model.im.req.ImMessageAckReq
import com.quavano.model.im.req.ImMessageCollectListResp
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.req.ImPhoneApplyReq
import com.quavano.model.im.req.ImPositionMessageReq
import com.quavano.model.im.req.ImPunchInReq
import com.quavano.model.im.req.ImReplyMessageDetailReq
import com.quavano.model.im.req.ImReportRecordReq
import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.req.ImSetReceiveMsgReq
import com.quavano.model.im.req.ImSetRequestChannelReq
import com.quavano.model.im.req.ImSetShowPhoneReq
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.req.ImUpdateFriendNickReq
import com.quavano.model.im.req.ImUpdateGroupNameReq
import com.quavano.model.im.req.ImUpdateNickInGroupReq
import com.quavano.model.im.req.SaveShareReq
import com.quavano.model.im.req.SchemaEmojiReq
import com.quavano.model.im.req.SendResumeReq
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.model.im.resp.ImAtListAndAckSequenceResp
import com.quavano.model.im.resp.ImBlackListResp
import com.quavano.model.im.resp.ImChatCreateResp
import com.quavano.model.im.resp.ImChatFriendDetailResp
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.model.im.resp.ImChatListCountResp
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.model.im.resp.ImChatListResp
import com.quavano.model.im.resp.ImChatMsgListResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.ImChatPutOssFileResp
import com.quavano.model.im.resp.ImCommonPhrase
import com.quavano.model.im.resp.ImCommonPhraseListResp
import com.quavano.model.im.resp.ImImageListResp
import com.quavano.model.im.resp.ImMaskListResp
import com.quavano.model.im.resp.ImOssSaveFileResp
import com.quavano.model.im.resp.ImParseVoiceResp
import com.quavano.model.im.resp.ImSearchChatMsgListResp
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.module.net.retrofit.resp.BaseResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Holds only declarations; Retrofit.create builds the implementation at runtime. Each function is
 * suspend and must be called from a coroutine. A non-2xx status surfaces as an HttpException
 * rather than a return value. Where the return type is nullable, an empty body yields null. Where
 * it is not nullable, an empty body throws a KotlinNullPointerException instead, so keep that
 * difference when changing a signature.
 */
interface ImApi {

    /***** 置顶和免打扰 *****/

    @POST("/wygtech-chat/api/friendship/setNoticeAndTop")
    suspend fun setFriendNoticeAndTop(
        @Body req: ImSetNoticeAndTopReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/groupMember/setNoticeAndTop")
    suspend fun setGroupMemberNoticeAndTop(
        @Body req: ImSetNoticeAndTopReq
    ): BaseResp<String>?


    @POST("/wygtech-chat/api/message/collect/save")
    suspend fun saveCollectedMessages(
        @Body req: ImMessageIdListReq
    ): BaseResp<Any>?

    @POST("/wygtech-chat/api/message/collect/remove")
    suspend fun removeCollectedMessages(
        @Body req: ImMessageIdListReq
    ): BaseResp<Any>?


    /***** 收藏列表 *****/

    @GET("/wygtech-chat/api/message/collect/list")
    suspend fun getCollectedMessages(
        @Query("keyword") keyword: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Long?,
        @Query("type") type: String
    ): BaseResp<ImMessageCollectListResp>?


    @POST("/wygtech-chat/api/message/processStructural")
    suspend fun processSystemMessage(
        @Body req: ImSystemMsgProcessReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/message/search/pageList")
    suspend fun searchChatMessages(
        @Body searchReq: ImSearchChatMsgListReq
    ): BaseResp<ImSearchChatMsgListResp>?

    @GET("/wygtech-chat/api/message/retractMessage")
    suspend fun retractMessage(
        @Query("messageId") messageId: String
    ): BaseResp<Boolean>?

    @POST("/wygtech-chat/api/group/modifyGroupName")
    suspend fun modifyGroupName(
        @Body req: ImUpdateGroupNameReq
    ): BaseResp<String>

    /**
     * Reads the admin list that addGroupAdmin and deleteGroupAdmin change. The return type is
     * non-null, so an empty body throws instead of returning null.
     */
    @GET("/wygtech-chat/api/groupMember/listAdmin")
    suspend fun listGroupAdmins(@Query("imGroupId") imGroupId: String): BaseResp<List<GroupMemberResp>>

    /**
     * The userId is placed into the last URL segment rather than a body. It is paired with the
     * DELETE removeBlock on the same social route, and saveBlockOther/removeBlockOther follow the
     * same POST-to-add, DELETE-to-remove pattern. removeBlockById and removeBlockOtherById below
     * target the same routes as the two DELETE methods here.
     */
    @POST("/social/api/v1.0/attention/saveBlock/{userId}")
    suspend fun saveBlock(@Path("userId") userId: String): BaseResp<String>?

    @DELETE("/social/api/v1.0/attention/removeBlock/{userId}")
    suspend fun removeBlock(@Path("userId") userId: String): BaseResp<String>?

    @POST("/social/api/v1.0/attention/saveBlockOther/{userId}")
    suspend fun saveBlockOther(@Path("userId") userId: String): BaseResp<String>?

    @DELETE("/social/api/v1.0/attention/removeBlockOther/{userId}")
    suspend fun removeBlockOther(@Path("userId") userId: String): BaseResp<String>?

    @POST("/wygtech-chat/api/groupMember/deleteAdmin")
    suspend fun deleteGroupAdmin(
        @Body req: ImGroupDeleteAdminReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/user/setRequestChannel")
    suspend fun setRequestChannel(
        @Body req: ImSetRequestChannelReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/group/dissolve")
    suspend fun dissolveGroup(
        @Body req: ImGroupDissolveReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/friendship/setShowPhone")
    suspend fun setShowPhone(
        @Body req: ImSetShowPhoneReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/friendship/setRcvMsg")
    suspend fun setReceiveMsg(
        @Body req: ImSetReceiveMsgReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/commonPhrase/edit")
    suspend fun editCommonPhrase(
        @Body req: ImCommonPhrasesEditReq
    ): BaseResp<Boolean>?

    @POST("/wygtech-chat/api/commonPhrase/delete")
    suspend fun deleteCommonPhrase(
        @Body req: ImCommonPhrasesDeleteReq
    ): BaseResp<Boolean>?

    @POST("/wygtech-chat/api/message/detail")
    suspend fun getReplyMessageDetail(
        @Body req: ImReplyMessageDetailReq
    ): BaseResp<ImChatMsgModel>?

    @DELETE("/social/api/v1.0/attention/removeBlockOther/{userId}")
    suspend fun removeBlockOtherById(@Path("userId") userId: String): BaseResp<String>?

    @GET("/app/api/common/getAndroidDirectUrl")
    suspend fun getAndroidDirectUrl(@Query("url") url: String): BaseResp<String>?

    @POST("/wygtech-chat/api/commonPhrase/addNew ")
    suspend fun addCommonPhrase(
        @Body req: ImCommonPhrasesAddReq
    ): BaseResp<ImCommonPhrase>?

    @POST("/wygtech-chat/api/group/detail")
    suspend fun getGroupDetail(@Body imGroupDetailReq: ImGroupDetailReq): BaseResp<ImChatGroupDetailResp>

    /**
     * Unlike most group setters here, which return a String payload, this one returns a Boolean
     * payload, so callers read success from BaseResp's data rather than a message string.
     */
    @POST("/wygtech-chat/api/group/groupForbiddenSetting")
    suspend fun setGroupForbiddenSetting(
        @Body req: ImGroupForbiddenSettingReq
    ): BaseResp<Boolean>?

    @DELETE("/social/api/v1.0/attention/removeBlock/{userId}")
    suspend fun removeBlockById(@Path("userId") userId: String): BaseResp<String>?

    @POST("/wygtech-chat/api/groupMember/leaveGroup")
    suspend fun leaveGroup(
        @Body req: ImLeaveGroupReq
    ): BaseResp<String>?

    @GET("/wygtech-chat/api/user/setIsAutoJoinSchoolGroup")
    suspend fun setAutoJoinSchoolGroup(
        @Query("isAutoJoin") isAutoJoin: Boolean,
        @Query("imUserId") imUserId: String
    ): BaseResp<String>

    /**
     * Counterpart of deleteGroupAdmin above. Both send a request object in the body, whereas
     * listGroupAdmins reads by group id in the query.
     */
    @POST("/wygtech-chat/api/groupMember/saveAdmin")
    suspend fun addGroupAdmin(
        @Body req: ImGroupAddAdminReq
    ): BaseResp<String>?

    @GET("/wygtech-chat/api/user/setIsAutoJoinFellowGroup")
    suspend fun setAutoJoinFellowGroup(
        @Query("isAutoJoin") isAutoJoin: Boolean,
        @Query("imUserId") imUserId: String
    ): BaseResp<String>

    /**
     * Despite the route name, it is typed with the image-list request and returns a list of
     * image-list entries. A null body gives null rather than an empty list.
     */
    @POST("/wygtech-chat/api/message/scrollMessage")
    suspend fun scrollMessages(@Body req: ImImageListReq): BaseResp<List<ImImageListResp>>?

    @POST("/wygtech-chat/api/friendship/detail")
    suspend fun getFriendDetail(@Body imFriendDetailReq: ImFriendDetailReq): BaseResp<ImChatFriendDetailResp>

    /**
     * Posts a check-in record. searchCheckInReportMessages below reads those records back as a
     * regular message page.
     */
    @POST("/wygtech-chat/api/message/checkInReport")
    suspend fun checkInReport(@Body req: ImPunchInReq): BaseResp<Boolean>?

    @POST("/wygtech-chat/api/chat/chatTypeInfo")
    suspend fun getChatTypeInfo(
        @Body requestBody: ImChatListCountReq
    ): BaseResp<List<ImChatListCountResp>>?

    @POST("/wygtech-chat/api/message/searchCheckInReportMessage")
    suspend fun searchCheckInReportMessages(@Body imReportRecordReq: ImReportRecordReq): BaseResp<ImChatMsgListResp>

    /**
     * The offset is a nullable String, and Retrofit leaves a null query parameter out of the URL,
     * so passing null requests the first page with `limit` entries. getBlockList has the same
     * shape; the collected-messages list uses a Long offset instead.
     */
    @GET("/social/api/v1.0/attention/myBlockOtherList")
    suspend fun getBlockedOtherList(
        @Query("limit") limit: Int,
        @Query("offset") offset: String?
    ): BaseResp<ImMaskListResp>?

    @GET("/social/api/v1.0/attention/myBlockList")
    suspend fun getBlockList(
        @Query("limit") limit: Int,
        @Query("offset") offset: String?
    ): BaseResp<ImMaskListResp>?

    @POST("/wygtech-chat/api/commonPhrase/page")
    suspend fun getCommonPhrasePage(@Body req: ImCommonPhrasesListReq): BaseResp<ImCommonPhraseListResp>

    /**
     * The non-null return type means an empty body throws rather than yielding null; the other
     * group modifiers nearby mostly return nullable wrappers.
     */
    @POST("/wygtech-chat/api/group/modifyGroupAvatar")
    suspend fun modifyGroupAvatar(@Body imGroupAvatarReq: ImGroupAvatarReq): BaseResp<String>

    /**
     * Friend remarks and in-group nicknames are separate routes with separate request types. This
     * one uses friendship/modifyRemark, and modifyGroupMemberRemark uses groupMember/modifyRemark.
     */
    @POST("/wygtech-chat/api/friendship/modifyRemark")
    suspend fun modifyFriendRemark(
        @Body req: ImUpdateFriendNickReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/groupMember/modifyRemark")
    suspend fun modifyGroupMemberRemark(
        @Body req: ImUpdateNickInGroupReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/file/putOssFile")
    @Multipart
    suspend fun putOssFile(@Part file: MultipartBody.Part,
                           @PartMap map: Map<String, RequestBody>): BaseResp<ImChatPutOssFileResp>?

    @GET("/wygtech-chat/api/user/setIsApprove")
    suspend fun setApprove(
        @Query("isApprove") isApprove: Boolean,
        @Query("imUserId") imUserId: String
    ): BaseResp<String>

    /**
     * Like the other user toggles in this interface, it sends the flag and the user id as query
     * values on a GET. Retrofit writes a Boolean as the text true or false. The non-null return
     * throws on an empty body.
     */
    @GET("/wygtech-chat/api/user/setIsGroupApprove")
    suspend fun setGroupApprove(
        @Query("isGroupApprove") isGroupApprove: Boolean,
        @Query("imUserId") imUserId: String
    ): BaseResp<String>

    /**
     * Goes to the talent-market prefix rather than chat. BaseResp<Any> means the payload is left
     * to the converter's default typing, so callers should rely only on the wrapper's own fields.
     */
    @POST("/wygtech-talent-market/api/im/dialogue/addOrUpdate")
    suspend fun addOrUpdateDialogue(@Body dialogueAddOrUpdateReq: DialogueAddOrUpdateReq): BaseResp<Any>

    /**
     * Shares the talent-market dialogue prefix with addOrUpdateDialogue and returns a nullable
     * Boolean wrapper.
     */
    @POST("/wygtech-talent-market/api/im/dialogue/sendResume")
    suspend fun sendResume(@Body req: SendResumeReq): BaseResp<Boolean>?

    @GET("/wygtech-chat/api/user/setIsNamePhoneSearch")
    suspend fun setNamePhoneSearch(
        @Query("isNamePhoneSearch") isNamePhoneSearch: Boolean,
        @Query("imUserId") imUserId: String
    ): BaseResp<String>?

    @GET("/wygtech-chat/api/user/setIsRcvStrangerMsg")
    suspend fun setRcvStrangerMsg(
        @Query("isRcvStrangerMsg") isRcvStrangerMsg: Boolean,
        @Query("imUserId") imUserId: String
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/chat/pageList")
    suspend fun getChatList(
        @Body requestBody: ImChatListReq
    ): BaseResp<ImChatListResp>?

    @GET("/wygtech-chat/api/user/setIsAutoJoin")
    suspend fun setAutoJoin(
        @Query("isAutoJoin") isAutoJoin: Boolean,
        @Query("imUserId") imUserId: String
    ): BaseResp<String>

    /**
     * Sends all group settings in one request object. Forbidden-word and description settings have
     * their own routes, setGroupForbiddenSetting and setGroupDesc.
     */
    @POST("/wygtech-chat/api/group/groupSetting")
    suspend fun setGroupSetting(
        @Body req: ImGroupSettingReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/message/position")
    suspend fun getPositionMessages(@Body imPositionMessageReq: ImPositionMessageReq): BaseResp<List<ImChatMsgModel>>

    /**
     * Takes no parameters, so the server must identify the session from whatever headers the
     * client's OkHttp setup adds. It calls the base-platform prefix rather than chat.
     */
    @GET("/base-platform/api/employee/signOut")
    suspend fun signOut(): BaseResp<Boolean>?

    @POST("/wygtech-chat/api/userCall/aliyun/token")
    suspend fun getAliyunRtcToken(@Body requestBody: ImArtcTokenReq): BaseResp<ImArtcTokenResp>

    /**
     * Fetches, for one group, the @-mention list together with the acknowledged sequence.
     * ackMessage below is the call that posts a new acknowledgement.
     */
    @GET("/wygtech-chat/api/message/atListAndAckSequence")
    suspend fun getAtListAndAckSequence(@Query("imGroupId") imGroupId: String): BaseResp<ImAtListAndAckSequenceResp>

    /**
     * The group id is nullable. When it is null, Retrofit omits the query parameter entirely
     * instead of sending an empty value.
     */
    @GET("/wygtech-chat/api/friendship/isShowResumeButton")
    suspend fun isShowResumeButton(@Query("imGroupId") imGroupId: String?): BaseResp<Boolean>?

    @GET("/app/api/common/getAppFuncSwitch")
    suspend fun getAppFuncSwitch(@Query("funcName") funcName: String): BaseResp<Boolean>

    /**
     * Both attention calls use GET even though they change state. Only the target user id travels,
     * as a query value.
     */
    @GET("/wygtech-chat/api/userAttention/save")
    suspend fun saveUserAttention(@Query("imUserId") imUserId: String): BaseResp<String>

    /**
     * Counterpart of saveUserAttention with the same single query parameter.
     */
    @GET("/wygtech-chat/api/userAttention/remove")
    suspend fun removeUserAttention(@Query("imUserId") imUserId: String): BaseResp<String>

    /**
     * Posts a message acknowledgement. The non-null return throws if the server answers with an
     * empty body.
     */
    @POST("/wygtech-chat/api/message/ack")
    suspend fun ackMessage(@Body imMessageAckReq: ImMessageAckReq): BaseResp<String>

    /**
     * Pages the chat-side blacklist through a request body. The social-side block lists are paged
     * by query instead, via getBlockList and getBlockedOtherList.
     */
    @POST("/wygtech-chat/api/userBlack/pageList")
    suspend fun getBlackListPage(@Body req: ImBlackListReq): BaseResp<ImBlackListResp>

    /**
     * The caller-supplied `path` becomes the last segment under userBlack. The same signature
     * therefore serves any userBlack action that takes only imUserId, and the caller must pass a
     * valid action name.
     */
    @GET("/wygtech-chat/api/userBlack/{path}")
    suspend fun getUserBlackByPath(@Path("path") path: String, @Query("imUserId") imUserId: String): BaseResp<String>

    /**
     * Creates a to-do on the schedule prefix from chat data carried in the request.
     */
    @POST("/wygtech-schedule/api/todo/save")
    suspend fun saveTodo(@Body imChatCreateTodoReq: ImChatCreateTodoReq): BaseResp<String>

    /**
     * Approval and application for a phone exchange use separate routes under requestExchange.
     * Both return an untyped payload.
     */
    @POST("/wygtech-chat/api/requestExchange/approve")
    suspend fun approvePhoneExchange(
        @Body req: ImExchangePhoneApprove
    ): BaseResp<Any>?

    @POST("/wygtech-chat/api/requestExchange/phoneApply")
    suspend fun applyPhoneExchange(
        @Body req: ImPhoneApplyReq
    ): BaseResp<Any>?

    @POST("/wygtech-chat/api/group/transfer")
    suspend fun transferGroup(
        @Body req: ImGroupTransferReq
    ): BaseResp<String>

    /**
     * Returns a nullable Boolean wrapper, so callers must handle both a null wrapper and a false
     * payload.
     */
    @POST("/wygtech-chat/api/group/groupDescSetting")
    suspend fun setGroupDesc(
        @Body imGroupDescReq: ImGroupDescReq
    ): BaseResp<Boolean>?

    @GET("/app/api/file/speechRecognizer")
    suspend fun recognizeSpeech(
        @Query("sourcesUrl") sourcesUrl: String,
        @Query("messageId") messageId: String
    ): BaseResp<ImParseVoiceResp>?

    @POST("/app/api/share/saveShare")
    suspend fun saveShare(
        @Body req: SaveShareReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/file/saveFiles")
    suspend fun saveFiles(@Body req: ImOssSaveFilesReq): BaseResp<ImOssSaveFileResp>

    /**
     * Resolves emoji details from schema data. The V2 routes here and below both return lists of
     * SchemaEmojiResp, but only this one is non-null.
     */
    @POST("/wygtech-chat/api/emoji/getEmojiInfoBySchemaV2")
    suspend fun getEmojiInfoBySchema(
        @Body req: EmojiImageReq
    ): BaseResp<List<SchemaEmojiResp>>

    /**
     * The body is a JSON array built from the list, not an object. An empty list still sends an
     * array with no elements.
     */
    @POST("/wygtech-chat/api/emoji/getEmojiSchemaByIdsV2")
    suspend fun getEmojiSchemasByIds(
        @Body req: List<SchemaEmojiReq>
    ): BaseResp<List<SchemaEmojiResp>>?

    @GET("/app/api/common/fileUrlList")
    suspend fun getFileUrlList(): BaseResp<ChangePathResp>?

    @POST("/wygtech-chat/api/chat/create")
    suspend fun createChat(
        @Body imChatCreateReq: ImChatCreateReq
    ): BaseResp<ImChatCreateResp>

    /**
     * Deletes messages by request body. clearMessages and clearChat below are separate routes with
     * their own request types.
     */
    @POST("/wygtech-chat/api/message/delete")
    suspend fun deleteMessage(
        @Body deleteReq: ImChatDeleteReq
    ): BaseResp<String>?

    @GET("/wygtech-chat/api/user/getImUserId")
    suspend fun getImUserId(): BaseResp<String>?

    @POST("/wygtech-chat/api/chat/clearChat")
    suspend fun clearChat(
        @Body req: ImChatClearReq
    ): BaseResp<String>?

    @POST("/wygtech-chat/api/message/clear")
    suspend fun clearMessages(
        @Body req: ImChatClearMessageReq
    ): BaseResp<String>?

    @GET("/wygtech-chat/api/chat/getChatByGroupId")
    suspend fun getChatByGroupId(@Query("imGroupId") imGroupId: String): BaseResp<ImChatListMsgModel>

    /**
     * Pages message history through a request body. The nullable return lets an empty body come
     * back as null instead of throwing.
     */
    @POST("/wygtech-chat/api/message/history/pageList")
    suspend fun getMessageHistoryPage(
        @Body requestBody: ImChatMsgListReq
    ): BaseResp<ImChatMsgListResp>?
}
