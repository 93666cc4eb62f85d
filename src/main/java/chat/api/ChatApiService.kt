/*
 * Declares the Retrofit contract the chat feature uses to reach its backend, with each suspend
 * method mapped to exactly one HTTP call. Retrofit builds the implementation at runtime from the
 * annotations. A caller invokes a method from a coroutine. Retrofit writes @Path and @Query
 * arguments into the URL, serializes @Body objects with the converter its Retrofit instance was
 * built with, and decodes the reply into a BaseResp around the typed payload. The methods hold no
 * shared state and need no call order among themselves. Every path starts with "/", so it resolves
 * against the host root of the base URL and drops any path the base URL carries.
 */
package chat.api

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.AddFriendMessageReq
import com.quavano.model.contact.entity.req.AppUserReq
import com.quavano.model.contact.entity.req.ChangeTypeReq
import com.quavano.model.contact.entity.req.CheckAndCreateReq
import com.quavano.model.contact.entity.req.DeleteFriendReq
import com.quavano.model.contact.entity.req.DeptReq
import com.quavano.model.contact.entity.req.F2FGroupReq
import com.quavano.model.contact.entity.req.ForwardSearchReq
import com.quavano.model.contact.entity.req.FriendInfoReq
import com.quavano.model.contact.entity.req.GroupMemberDetailReq
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.req.GroupReq
import com.quavano.model.contact.entity.req.GroupSearchReq
import com.quavano.model.contact.entity.req.ImSearchAllReq
import com.quavano.model.contact.entity.req.InviteCheckReq
import com.quavano.model.contact.entity.req.MobileFriendReq
import com.quavano.model.contact.entity.req.RecentContactReq
import com.quavano.model.contact.entity.req.RecentForwardReq
import com.quavano.model.contact.entity.req.RemoveMemberReq
import com.quavano.model.contact.entity.req.ReportReq
import com.quavano.model.contact.entity.req.RequestReadReq
import com.quavano.model.contact.entity.req.SearchAllReq
import com.quavano.model.contact.entity.req.SearchBeforeAddFriendReq
import com.quavano.model.contact.entity.req.SelectUserReq
import com.quavano.model.contact.entity.req.SetPhoneReq
import com.quavano.model.contact.entity.req.SetTenantMainReq
import com.quavano.model.contact.entity.req.SetTenantShowReq
import com.quavano.model.contact.entity.req.ShareMediaReq
import com.quavano.model.contact.entity.req.VerifyApproveReq
import com.quavano.model.contact.entity.req.VerifyMessageReq
import com.quavano.model.contact.entity.resp.AppUserResp
import com.quavano.model.contact.entity.resp.CheckAndCreateResp
import com.quavano.model.contact.entity.resp.DeptResp
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.model.contact.entity.resp.EnterpriseInfoResp
import com.quavano.model.contact.entity.resp.F2FGroupResp
import com.quavano.model.contact.entity.resp.ForwardSearchResp
import com.quavano.model.contact.entity.resp.FriendInfoResp
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.model.contact.entity.resp.ImSearchAllResp
import com.quavano.model.contact.entity.resp.InviteCheckResp
import com.quavano.model.contact.entity.resp.MobileFriendPageResp
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.contact.entity.resp.RecentForwardResp
import com.quavano.model.contact.entity.resp.RobotResp
import com.quavano.model.contact.entity.resp.SearchAllResp
import com.quavano.model.contact.entity.resp.SearchBeforeAddFriendResp
import com.quavano.model.contact.entity.resp.SelectUserPageResp
import com.quavano.model.contact.entity.resp.StatusResp
import com.quavano.model.contact.entity.resp.VerifyDetailResp
import com.quavano.model.contact.entity.resp.VerifyMessageResp
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.req.ImAddStatusReq
import com.quavano.model.im.req.ImExistInGroup
import com.quavano.model.im.req.ImGetGroupQrCodeReq
import com.quavano.model.im.req.PushReq
import com.quavano.model.im.resp.ImAddGroupResp
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Because the methods are suspend functions returning the body type, a non-2xx HTTP status is
 * thrown as retrofit2.HttpException and a transport failure as an IOException at the call site.
 * Only a 2xx reply reaches the caller as a BaseResp, and the caller must still read the server's
 * own result inside it.
 */
interface ChatApiService {
    /**
     * When imUserId is null, Retrofit leaves the query parameter out rather than sending an empty
     * value, so the request is the bare path with no query string.
     */
    @GET("/wygtech-chat/api/request/getUnreadCount")
    suspend fun getUnreadCount(
        @Query("imUserId") imUserId: String?
    ): BaseResp<Int>

    // the member (会员) status that HttpRequestManager.getMemberStatus asks for; no argument
    @GET("/wygtech-chat/api/user/memberStatus")
    suspend fun getMemberStatus(): BaseResp<Boolean>

    /**
     * statusId is URL-encoded into one path segment, so getUserStatus("42") requests
     * /wygtech-chat/api/userStatus/42 and a "/" inside the id is escaped rather than adding a
     * segment. An id of "list" yields the same URL as listUserStatuses.
     */
    @GET("/wygtech-chat/api/userStatus/{statusId}")
    suspend fun getUserStatus(
        @Path("statusId") statusId: String
    ): BaseResp<StatusResp>

    /**
     * Takes no parameters and returns every status in a single list, with no paging.
     */
    @GET("/wygtech-chat/api/userStatus/list")
    suspend fun listUserStatuses(): BaseResp<List<StatusResp>>

    /**
     * This PUT sends no body; the path id is its only input and the reply is just a Boolean flag.
     */
    @PUT("/wygtech-chat/api/userStatus/{statusId}/choose")
    suspend fun chooseUserStatus(
        @Path("statusId") statusId: String
    ): BaseResp<Boolean>

    /**
     * Retrofit binds parameters by annotation, not by position, so placing the body before the
     * path id does not change the request. The same ImAddStatusReq type serves both this update
     * and addUserStatus.
     */
    @PUT("/wygtech-chat/api/userStatus/{statusId}")
    suspend fun updateUserStatus(
        @Body param: ImAddStatusReq,
        @Path("statusId") statusId: String
    ): BaseResp<Boolean>

    /**
     * Shares the path template with getUserStatus and updateUserStatus, so only the HTTP method
     * selects the action. An id of "clearChoose" would produce the same URL as
     * clearUserStatusChoose.
     */
    @DELETE("/wygtech-chat/api/userStatus/{statusId}")
    suspend fun deleteUserStatus(
        @Path("statusId") statusId: String
    ): BaseResp<Boolean>

    /**
     * Returns a StatusResp rather than a Boolean, so the created status arrives in the same round
     * trip and no follow-up read is needed.
     */
    @POST("/wygtech-chat/api/userStatus/add")
    suspend fun addUserStatus(
        @Body param: ImAddStatusReq
    ): BaseResp<StatusResp>

    @DELETE("/wygtech-chat/api/userStatus/clearChoose")
    suspend fun clearUserStatusChoose(): BaseResp<Boolean>

    /**
     * Although this call changes a setting, it is a GET, so the flag travels in the URL as text:
     * true becomes ?isShowLabel=true.
     */
    @GET("/wygtech-chat/api/user/setIsShowLabel")
    suspend fun setIsShowLabel(
        @Query("isShowLabel") isShowLabel: Boolean
    ): BaseResp<String>

    /**
     * The three push calls take the same PushReq body and differ only in path and HTTP method: PUT
     * for open and shutdown, POST for status.
     */
    @PUT("/sfsj-event-center/api/v1_0/push/open")
    suspend fun openPush(@Body param: PushReq): BaseResp<Boolean>

    @PUT("/sfsj-event-center/api/v1_0/push/shutdown")
    suspend fun shutdownPush(@Body param: PushReq): BaseResp<Boolean>

    @POST("/sfsj-event-center/api/v1_0/push/status")
    suspend fun updatePushStatus(@Body param: PushReq): BaseResp<Boolean>

    /**
     * Query parameters are appended in declaration order, so ("g1", "r1") requests
     * ...robot/detail?imGroupId=g1&robotId=r1. Neither value may be null here.
     */
    @GET("/wygtech-chat/api/robot/detail")
    suspend fun getRobotDetail(
        @Query("imGroupId") imGroupId: String,
        @Query("robotId") robotId: String
    ): BaseResp<RobotResp>

    /**
     * listAddRobots and listOwnRobots both take only the group id and return the full list
     * unpaged.
     */
    @GET("/wygtech-chat/api/robot/addList")
    suspend fun listAddRobots(
        @Query("imGroupId") imGroupId: String
    ): BaseResp<List<RobotResp>>

    @GET("/wygtech-chat/api/robot/ownList")
    suspend fun listOwnRobots(
        @Query("imGroupId") imGroupId: String
    ): BaseResp<List<RobotResp>>

    /**
     * saveRobot and removeRobot use the same query shape as getRobotDetail. As GETs, all of their
     * input is in the URL and they send no body.
     */
    @GET("/wygtech-chat/api/robot/save")
    suspend fun saveRobot(
        @Query("imGroupId") imGroupId: String,
        @Query("robotId") robotId: String
    ): BaseResp<String>

    @GET("/wygtech-chat/api/robot/remove")
    suspend fun removeRobot(
        @Query("imGroupId") imGroupId: String,
        @Query("robotId") robotId: String
    ): BaseResp<String>

    /**
     * Uses POST because its input is a serialized ImGetGroupQrCodeReq body, even though it only
     * returns a String value.
     */
    @POST("/wygtech-chat/api/qrcode/getImg")
    suspend fun getGroupQrCodeImage(
        @Body req: ImGetGroupQrCodeReq
    ): BaseResp<String>

    /**
     * Either argument may be null, and each null one is left out of the query: (true, null)
     * requests ...updateBackendSendSwitch?isOpen=true with no tenantId.
     */
    @GET("/social/api/v1.0/officialAccount/updateBackendSendSwitch")
    suspend fun updateBackendSendSwitch(
        @Query("isOpen") isOpen: Boolean?,
        @Query("tenantId") tenantId: String?
    ): BaseResp<Boolean>

    @POST("/wygtech-chat/api/forward/checkAndCreate")
    suspend fun checkAndCreateForward(
        @Body param: CheckAndCreateReq
    ): BaseResp<CheckAndCreateResp>

    @GET("/wygtech-chat/api/phone/inviteRegister")
    suspend fun inviteRegisterPhone(
        @Query("phone") phone: String
    ): BaseResp<String>

    /**
     * Paged endpoints such as this one carry their paging input inside the request body and wrap
     * the results in CommonPageResp; pageGroupMembers and pageRecentContacts follow the same
     * pattern.
     */
    @POST("/wygtech-chat/api/forward/pageList")
    suspend fun pageRecentForwards(
        @Body param: RecentForwardReq
    ): BaseResp<CommonPageResp<RecentForwardResp>>

    @POST("/wygtech-chat/api/forward/searchForward")
    suspend fun searchForward(
        @Body param: ForwardSearchReq
    ): BaseResp<ForwardSearchResp>

    @POST("/wygtech-chat/api/user/setPhonePermission")
    suspend fun setPhonePermission(
        @Body param: SetPhoneReq
    ): BaseResp<Boolean>

    @POST("/base-platform/api/app/enterprise/setUserTenantMain")
    suspend fun setUserTenantMain(
        @Body param: SetTenantMainReq?
    ): BaseResp<Boolean>

    @POST("/base-platform/api/app/enterprise/setUserTenantShow")
    suspend fun setUserTenantShow(
        @Body param: SetTenantShowReq?
    ): BaseResp<Boolean>

    /**
     * Only imUserId is required. getPersonInfo("u1", null, true) requests
     * ...personInfo?imUserId=u1&isHiddenPhone=true, with isHidden dropped because it is null.
     */
    @GET("/wygtech-chat/api/user/personInfo")
    suspend fun getPersonInfo(
        @Query("imUserId") imUserId: String,
        @Query("isHidden") isHidden: Boolean?,
        @Query("isHiddenPhone") isHiddenPhone: Boolean?
    ): BaseResp<PersonInfoResp>

    /**
     * A null loginId sends the request with no loginId parameter at all.
     */
    @GET("/wygtech-chat/api/user/getSingleImUserId")
    suspend fun getSingleImUserId(
        @Query("loginId") loginId: String?
    ): BaseResp<String>

    @GET("/wygtech-chat/api/request/checkJoinManualInnerGroupAuth")
    suspend fun checkJoinManualInnerGroupAuth(
        @Query("tenantId") tenantId: String
    ): BaseResp<Boolean>

    /**
     * Takes a GroupSearchReq and returns GroupSearchResp items, unlike pageGroupMembers, which
     * uses GroupMemberReq and GroupMemberResp.
     */
    @POST("/wygtech-chat/api/groupMember/pageGroupUser")
    suspend fun pageGroupUsers(
        @Body param: GroupSearchReq
    ): BaseResp<CommonPageResp<GroupSearchResp>>

    @POST("/wygtech-chat/api/groupMember/pageList")
    suspend fun pageGroupMembers(
        @Body param: GroupMemberReq
    ): BaseResp<CommonPageResp<GroupMemberResp>>

    /**
     * Has the same request and response types as pageGroupMembers and differs only in path, so one
     * GroupMemberReq can be passed to either.
     */
    @POST("/wygtech-chat/api/groupMember/pageListAt")
    suspend fun pageGroupMembersAt(
        @Body param: GroupMemberReq
    ): BaseResp<CommonPageResp<GroupMemberResp>>

    @POST("/wygtech-chat/api/groupMember/delete")
    suspend fun removeGroupMember(
        @Body param: RemoveMemberReq
    ): BaseResp<String>

    @POST("/wygtech-chat/api/groupMember/detail")
    suspend fun getGroupMemberDetail(
        @Body param: GroupMemberDetailReq
    ): BaseResp<GroupMemberResp>

    /**
     * Returns a flat, unpaged list. The neighbouring pageDeptUsers returns its own
     * SelectUserPageResp instead of CommonPageResp.
     */
    @POST("/wygtech-chat/api/dept/list")
    suspend fun listDepts(
        @Body param: DeptReq
    ): BaseResp<List<DeptResp>>

    @POST("/wygtech-chat/api/dept/userPage")
    suspend fun pageDeptUsers(
        @Body param: SelectUserReq
    ): BaseResp<SelectUserPageResp>

    /**
     * The three face-to-face group calls share one F2FGroupReq type and differ only in path and in
     * the result type: a String, a list, and a String.
     */
    @POST("/wygtech-chat/api/groupf2f/api/groupf2f/enterGroup")
    suspend fun enterF2FGroup(
        @Body req: F2FGroupReq
    ): BaseResp<String>

    @POST("/wygtech-chat/api/groupf2f/api/groupf2f/list")
    suspend fun listF2FGroups(
        @Body req: F2FGroupReq
    ): BaseResp<List<F2FGroupResp>>

    @POST("/wygtech-chat/api/groupf2f/api/groupf2f/saveRandom")
    suspend fun saveF2FRandom(
        @Body req: F2FGroupReq
    ): BaseResp<String>

    @POST("/app/api/user/getAppUserInfo")
    suspend fun getAppUserInfo(
        @Body param: AppUserReq
    ): BaseResp<AppUserResp>

    @POST("/wygtech-chat/api/group/pageList")
    suspend fun pageGroups(
        @Body param: GroupReq
    ): BaseResp<CommonPageResp<MyGroupResp>>

    /**
     * tenantId is non-null here, so every request carries the tenantId query parameter.
     */
    @GET("/app/api/v1.0/enterprise/getEnterpriseInfo")
    suspend fun getEnterpriseInfo(
        @Query("tenantId") tenantId: String
    ): BaseResp<EnterpriseInfoResp>

    /**
     * A null userId omits the parameter, and the list comes back unpaged.
     */
    @GET("/base-platform/api/app/enterprise/enterpriseBusCardInfoList")
    suspend fun listEnterpriseBusCards(
        @Query("userId") userId: String?
    ): BaseResp<List<EnterpriseBusCard>>

    @POST("/wygtech-chat/api/chat/recentContact")
    suspend fun pageRecentContacts(
        @Body param: RecentContactReq
    ): BaseResp<CommonPageResp<RecentContactsResp>>

    @POST("/wygtech-chat/api/friendship/getUserDetail")
    suspend fun getFriendDetail(
        @Body param: FriendInfoReq
    ): BaseResp<FriendInfoResp>

    /**
     * Paged through its own MobileFriendPageResp type rather than CommonPageResp.
     */
    @POST("/wygtech-chat/api/v1.1/phone/listV2")
    suspend fun listMobileFriends(
        @Body req: MobileFriendReq
    ): BaseResp<MobileFriendPageResp>

    @POST("/wygtech-chat/api/friendship/delete")
    suspend fun deleteFriend(
        @Body param: DeleteFriendReq
    ): BaseResp<String>

    /**
     * Answers with a single Boolean that reports whether the membership described by the body
     * exists.
     */
    @POST("/wygtech-chat/api/groupMember/existInGroup")
    suspend fun checkExistInGroup(
        @Body req: ImExistInGroup
    ): BaseResp<Boolean>

    @POST("/wygtech-chat/api/request/pageList")
    suspend fun pageVerifyMessages(
        @Body param: VerifyMessageReq
    ): BaseResp<CommonPageResp<VerifyMessageResp>>

    @POST("/wygtech-chat/api/request/read")
    suspend fun markRequestRead(
        @Body param: RequestReadReq
    ): BaseResp<String>

    /**
     * Fetches one request by its id through the query string, unlike the list and read calls
     * around it, which send bodies.
     */
    @GET("/wygtech-chat/api/request/detail")
    suspend fun getRequestDetail(
        @Query("requestId") requestId: String
    ): BaseResp<VerifyDetailResp>

    /**
     * tryInvite and inviteRequest take the same InviteCheckReq and return the same
     * InviteCheckResp; only the path separates them.
     */
    @POST("/wygtech-chat/api/request/tryInvite")
    suspend fun tryInvite(
        @Body param: InviteCheckReq
    ): BaseResp<InviteCheckResp>

    @POST("/wygtech-chat/api/request/addFriend")
    suspend fun addFriendRequest(
        @Body param: AddFriendMessageReq
    ): BaseResp<String>

    @POST("/wygtech-chat/api/request/invite")
    suspend fun inviteRequest(
        @Body param: InviteCheckReq
    ): BaseResp<InviteCheckResp>

    @POST("/wygtech-chat/api/request/addGroup")
    suspend fun addGroupRequest(
        @Body req: ImAddGroupReq
    ): BaseResp<ImAddGroupResp>

    /**
     * Replies with a bare String payload; any resulting state is read back through the other
     * request calls, such as getRequestDetail.
     */
    @POST("/wygtech-chat/api/request/approve")
    suspend fun approveRequest(
        @Body param: VerifyApproveReq
    ): BaseResp<String>

    @POST("/wygtech-chat/api/message/shareAll")
    suspend fun shareAllMedia(
        @Body param: ShareMediaReq
    ): BaseResp<Boolean>

    @POST("/wygtech-chat/api/group/modifyGroupType")
    suspend fun modifyGroupType(
        @Body req: ChangeTypeReq
    ): BaseResp<String>

    /**
     * Paged with CommonPageResp like the other search-style list calls, with its paging input
     * carried in the request body.
     */
    @POST("/wygtech-chat/api/common/searchBeforeAddFriend")
    suspend fun searchBeforeAddFriend(
        @Body req: SearchBeforeAddFriendReq
    ): BaseResp<CommonPageResp<SearchBeforeAddFriendResp>>

    @POST("/wygtech-chat/api/addressBook/searchContacts")
    suspend fun searchContacts(
        @Body param: SearchAllReq
    ): BaseResp<SearchAllResp>

    /**
     * Sits under the /app prefix rather than /wygtech-chat, but still resolves against the same
     * base URL host as every other path here.
     */
    @POST("/app/api/search/home")
    suspend fun searchHome(
        @Body param: ImSearchAllReq
    ): BaseResp<ImSearchAllResp>

    /**
     * 上报
     */
    @POST("/social/api/v1.0/inform/add")
    suspend fun addInform(
        @Body req: ReportReq
    ): BaseResp<Boolean>

    /**
     * 保存上报
     */
    @POST("/wygtech-chat/api/userInform/save")
    suspend fun saveUserInform(
        @Body req: ReportReq
    ): BaseResp<Boolean>
}
