/*
 * Wraps each contact, group, robot, status and push endpoint of the contact service in a cold
 * Kotlin Flow that emits the unwrapped result of a BaseResp. Three shapes recur. Some methods use
 * a flow builder that emits dealData's result. Others use a flow builder that emits requestData's
 * result, and most of those declare a nullable element type. The rest use
 * NetServiceCreator.requestAsFlow, whose block calls the private executeRequest helper. Some
 * endpoints also have a suspend *Request method that returns the raw BaseResp and that the
 * matching Flow wrapper calls inside dealData or requestData. Three methods emit fixed
 * search-label lists without any network call.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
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
import com.quavano.model.contact.entity.req.PersonInfoReq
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
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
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
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * A singleton that is itself a BaseClient, so dealData and requestData are inherited members;
 * calling them on this object or on any alias below reaches the same implementation.
 */
object HttpRequestManager : BaseClient() {
    /**
     * baseClient, client and instance all return this same object, so
     * HttpRequestManager.instance.dealData, baseClient.dealData and client.dealData are one and
     * the same call.
     */
    val baseClient: BaseClient get() = this
    val client: BaseClient get() = this
    val instance: HttpRequestManager get() = this

    // inside the requestAsFlow blocks below: the checked data goes to the collector
    private suspend fun <T> FlowCollector<T>.executeRequest(action: suspend () -> BaseResp<T>) = emit(dealData(action))

    /**
     * Uses requestData instead of dealData, and the element type is nullable, so a collector of
     * this home search has to handle a null result.
     */
    fun getIMSearchAllResult(param: ImSearchAllReq): Flow<ImSearchAllResp?> = flow {
        // The flow block runs only when the Flow is collected, in the collector's coroutine, and
        // collecting it twice sends the search twice.
        val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().searchHome(param) }
        emit(result)
    }

    fun getMemberStatus(): Flow<Boolean> {
        // The requestAsFlow block runs with a FlowCollector receiver, because executeRequest is an
        // extension on FlowCollector; that receiver lets the dealData result be emitted straight
        // to the collector.
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getMemberStatus() }
        }
    }

    /**
     * The service call is kept in mobileFriendRequest so that suspend callers can also get the raw
     * BaseResp, while this Flow unwraps it with requestData and may emit null.
     */
    internal fun getMobileFriend(req: MobileFriendReq): Flow<MobileFriendPageResp?> {
        return flow {
            emit(HttpRequestManager.baseClient.requestData { mobileFriendRequest(req) })
        }
    }

    /**
     * 网络请求数据
     */
    internal suspend fun mobileFriendRequest(req: MobileFriendReq): BaseResp<MobileFriendPageResp> {
        // Returns the BaseResp as received, with no handling here; the caller decides whether to
        // pass it through dealData or requestData.
        return ContactApiServicesFactory.instance.getContactService().listMobileFriends(req)
    }

    fun getPersonInfo(param: PersonInfoReq): Flow<PersonInfoResp> {
        return NetServiceCreator.requestAsFlow {
            // Only the imUserId, isHidden and isHiddenPhone fields of the request object reach the
            // service, as three separate arguments, so other fields set on PersonInfoReq are not
            // sent.
            executeRequest { ContactApiServicesFactory.getContactService().getPersonInfo(param.imUserId, param.isHidden, param.isHiddenPhone) }
        }
    }

    /**
     * Sends the PushReq to updatePushStatus and unwraps the result with dealData into a non-null
     * Boolean. openPush and downPush take the same PushReq type but call openPush and shutdownPush
     * on the service instead.
     */
    internal fun getPush(param: PushReq): Flow<Boolean> {
        return flow {
            emit(HttpRequestManager.baseClient.dealData { pushRequest(param) })
        }
    }

    /**
     * 网络请求数据
     */
    internal suspend fun pushRequest(param: PushReq): BaseResp<Boolean> {
        return ContactApiServicesFactory.instance.getContactService().updatePushStatus(param)
    }

    fun getRecentContactList(
        param: RecentContactReq,
    ): Flow<CommonPageResp<RecentContactsResp>> = flow {
        // dealData's result is emitted as a non-null CommonPageResp. If dealData throws, the flow
        // builder does not catch it, and the exception reaches whoever collects the Flow.
        val ret = HttpRequestManager.instance.dealData {
            recentContactListRequest(param)
        }
        emit(ret)
    }

    /**
     * 网络请求数据
     */
    internal suspend fun recentContactListRequest(param: RecentContactReq): BaseResp<CommonPageResp<RecentContactsResp>> {
        // Raw paged response for recent contacts; getRecentContactList is the Flow wrapper that
        // unwraps it.
        return ContactApiServicesFactory.instance.getContactService().pageRecentContacts(param)
    }

    fun getRecentForwardList(
        param: RecentForwardReq,
    ): Flow<CommonPageResp<RecentForwardResp>> = flow {
        // Same paged shape as getRecentContactList, but the service is called inline instead of
        // through a separate raw-response helper.
        val ret = HttpRequestManager.instance.dealData {
            ContactApiServicesFactory.instance.getContactService().pageRecentForwards(param)
        }
        emit(ret)
    }

    fun getRobotInfo(imGroupId: String, robotId: String): Flow<RobotResp> = flow {
        // Both ids are passed unchanged to getRobotDetail; the single robot is emitted as one
        // value and the flow then completes.
        val ret = HttpRequestManager.instance.dealData {
            ContactApiServicesFactory.instance.getContactService().getRobotDetail(imGroupId, robotId)
        }
        emit(ret)
    }

    fun getRobotList(imGroupId: String): Flow<List<RobotResp>> = flow {
        // Lists robots via listAddRobots, while getRobotOwnList below uses listOwnRobots for the
        // same group id; each emits the whole list as one value instead of page by page.
        val ret = HttpRequestManager.instance.dealData {
            ContactApiServicesFactory.instance.getContactService().listAddRobots(imGroupId)
        }
        emit(ret)
    }

    fun getRobotOwnList(imGroupId: String): Flow<List<RobotResp>> = flow {
        val ret = HttpRequestManager.instance.dealData {
            ContactApiServicesFactory.instance.getContactService().listOwnRobots(imGroupId)
        }
        emit(ret)
    }

    internal fun getSearchAllLabel() = flow {
        // The list is built inside the flow block, so every collection creates a new ArrayList of
        // six labels and one collector changing its copy does not affect another. ALL is the first
        // label and the only one with select true, which makes it the single preselected entry.
        emit(arrayListOf(
            ForwardSearchLabelResp(
                "ALL",
                "综合",
                true
            ),
            ForwardSearchLabelResp(
                "COLLEAGUE",
                "同事",
                false
            ),
            ForwardSearchLabelResp(
                "GROUP_MEMBER",
                "群成员",
                false
            ),
            ForwardSearchLabelResp(
                "FRIEND",
                "好友",
                false
            ),
            ForwardSearchLabelResp(
                "APPROVAL_MEMBER",
                "工程项目成员",
                false
            ),
            ForwardSearchLabelResp(
                "OTHER_CONTACTS",
                "其他",
                false
            ),
        ))
    }

    internal fun getSearchAllResult(req: SearchAllReq): Flow<SearchAllResp> = flow {
        // A single searchContacts request whose result, unwrapped by dealData, is emitted once as
        // a non-null SearchAllResp.
        emit(HttpRequestManager.instance.dealData {
            ContactApiServicesFactory.instance.getContactService().searchContacts(req)
        })
    }

    internal fun getSearchIMLabel() = flow {
        // Same pattern as getSearchAllLabel but with eight categories for message search: ALL
        // first and alone preselected, then CONTACT, GROUP, CHAT_HISTORY, SYSTEM_NOTICE, FILE,
        // OFFICIAL_ACCOUNT and FUNCTION in that order.
        emit(
            arrayListOf(
                ForwardSearchLabelResp(
                    "ALL",
                    "综合",
                    true
                ),
                ForwardSearchLabelResp(
                    "CONTACT",
                    "联系人",
                    false
                ),
                ForwardSearchLabelResp(
                    "GROUP",
                    "群聊",
                    false
                ),
                ForwardSearchLabelResp(
                    "CHAT_HISTORY",
                    "聊天记录",
                    false
                ),
                ForwardSearchLabelResp(
                    "SYSTEM_NOTICE",
                    "系统通知",
                    false
                ),
                ForwardSearchLabelResp(
                    "FILE",
                    "文件",
                    false
                ),
                ForwardSearchLabelResp(
                    "OFFICIAL_ACCOUNT",
                    "服务号",
                    false
                ),
                ForwardSearchLabelResp(
                    "FUNCTION",
                    "功能",
                    false
                )
            )
        )
    }

    internal fun getSelectUserDeptList(req: DeptReq): Flow<List<DeptResp>> = flow {
        // The department list arrives whole in one emission; the DeptReq is passed to listDepts
        // unchanged.
        emit(HttpRequestManager.instance.dealData {
            ContactApiServicesFactory.instance.getContactService().listDepts(req)
        })
    }

    fun getSelectUserList(param: SelectUserReq): Flow<SelectUserPageResp> {
        return NetServiceCreator.requestAsFlow {
            // Emits a SelectUserPageResp through requestAsFlow. selectUserListRequest below makes
            // the same pageDeptUsers call but hands back the raw BaseResp to callers that process
            // it themselves.
            executeRequest { ContactApiServicesFactory.getContactService().pageDeptUsers(param) }
        }
    }

    internal suspend fun selectUserListRequest(req: SelectUserReq): BaseResp<SelectUserPageResp> {
        return ContactApiServicesFactory.instance.getContactService().pageDeptUsers(req)
    }

    fun getSingleImUserId(loginId: String?): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            // loginId may be null and is passed to the service as it is; this layer does not check
            // it before sending.
            executeRequest { ContactApiServicesFactory.getContactService().getSingleImUserId(loginId) }
        }
    }

    fun getStatus(statusId: String): Flow<StatusResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getUserStatus(statusId) }
        }
    }

    fun getStatusList(): Flow<List<StatusResp>> {
        return NetServiceCreator.requestAsFlow {
            // Takes no parameters; the whole status list is emitted as one value.
            executeRequest { ContactApiServicesFactory.getContactService().listUserStatuses() }
        }
    }

    fun getUnreadCount(imUserId: String?): Flow<Int> {
        return NetServiceCreator.requestAsFlow {
            // imUserId is nullable and forwarded unchanged; the count is emitted as a non-null Int
            // after dealData.
            executeRequest { ContactApiServicesFactory.getContactService().getUnreadCount(imUserId) }
        }
    }

    fun getVerifyDetail(requestId: String): Flow<VerifyDetailResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getRequestDetail(requestId) }
        }
    }

    fun getVerifyMessageList(param: VerifyMessageReq): Flow<CommonPageResp<VerifyMessageResp>> {
        return NetServiceCreator.requestAsFlow {
            // Paged verification messages; paging values travel inside VerifyMessageReq and the
            // page wrapper CommonPageResp comes back as a single emission.
            executeRequest { ContactApiServicesFactory.getContactService().pageVerifyMessages(param) }
        }
    }

    fun groupF2FList(req: F2FGroupReq): Flow<List<F2FGroupResp>> {
        return NetServiceCreator.requestAsFlow {
            // F2FGroupReq is also the request type of saveRandom and enterGroup, so one request
            // object can feed all three face-to-face group calls.
            executeRequest { ContactApiServicesFactory.getContactService().listF2FGroups(req) }
        }
    }

    fun invite(param: InviteCheckReq): Flow<InviteCheckResp> {
        return NetServiceCreator.requestAsFlow {
            // invite and inviteCheck take the same InviteCheckReq and emit the same
            // InviteCheckResp type but call different endpoints, inviteRequest here and tryInvite
            // below; swapping them changes which server action runs.
            executeRequest { ContactApiServicesFactory.getContactService().inviteRequest(param) }
        }
    }

    fun inviteCheck(param: InviteCheckReq): Flow<InviteCheckResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().tryInvite(param) }
        }
    }

    fun mobileInviteOne(phone: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            // The phone string goes to inviteRegisterPhone as it is, without any formatting or
            // validation in this layer.
            executeRequest { ContactApiServicesFactory.getContactService().inviteRegisterPhone(phone) }
        }
    }

    fun openPush(param: PushReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().openPush(param) }
        }
    }

    fun pageGroupUser(param: GroupSearchReq): Flow<CommonPageResp<GroupSearchResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().pageGroupUsers(param) }
        }
    }

    fun removeMember(param: RemoveMemberReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            // removeMemberRequest below calls the same removeGroupMember endpoint but returns the
            // raw BaseResp instead of a Flow.
            executeRequest { ContactApiServicesFactory.getContactService().removeGroupMember(param) }
        }
    }

    internal suspend fun removeMemberRequest(param: RemoveMemberReq): BaseResp<String> {
        return ContactApiServicesFactory.instance.getContactService().removeGroupMember(param)
    }

    // 添加好友 请求消息
    fun addFriendMessage(param: AddFriendMessageReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            // The AddFriendMessageReq is passed to addFriendRequest unchanged, and the server's
            // String result is emitted after dealData.
            executeRequest { ContactApiServicesFactory.getContactService().addFriendRequest(param) }
        }
    }

    fun removeRobot(imGroupId: String, robotId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            // Takes the same pair of ids as addRobot and getRobotInfo, passed to removeRobot in
            // the same order, group id first.
            executeRequest { ContactApiServicesFactory.getContactService().removeRobot(imGroupId, robotId) }
        }
    }

    /**
     * 加入组
     * */
    internal fun addGroup(req: ImAddGroupReq) = flow {
        // The function has no declared return type, so the Flow's element type is inferred from
        // requestData's result for addGroupRequest, nullability included.
        emit(HttpRequestManager.instance.requestData {
            ContactApiServicesFactory.instance.getContactService().addGroupRequest(req)
        })
    }

    fun report(
        req: ReportReq
    ): Flow<Boolean?> = flow {
        // report and reportService both take a ReportReq and emit a nullable Boolean from
        // requestData; report calls saveUserInform while reportService calls addInform.
        emit(
            HttpRequestManager.instance.requestData {
                ContactApiServicesFactory.instance.getContactService().saveUserInform(
                    req
                )
            }
        )
    }

    /**
     * 设置组自动回复
     * */
    internal fun addRobot(imGroupId: String, robotId: String) = flow {
        // Return type inferred from requestData, as in addGroup; both ids are passed to saveRobot
        // group id first, matching removeRobot's order.
        emit(HttpRequestManager.instance.requestData {
            ContactApiServicesFactory.instance.getContactService().saveRobot(imGroupId, robotId)
        })
    }

    fun reportService(
        req: ReportReq
    ): Flow<Boolean?> = flow {
        emit(
            HttpRequestManager.instance.requestData {
                ContactApiServicesFactory.instance.getContactService().addInform(
                    req
                )
            }
        )
    }

    /**
     * 添加用户状态
     * */
    internal fun addStatus(param: ImAddStatusReq) = flow {
        // Posts a new status through addUserStatus; updateStatus sends the same ImAddStatusReq
        // type together with a statusId and unwraps with dealData instead.
        emit(HttpRequestManager.instance.requestData {
            ContactApiServicesFactory.instance.getContactService().addUserStatus(param)
        })

    }

    fun requestRead(
        param: RequestReadReq
    ): Flow<String?> = flow {
        // Marks a request as read via markRequestRead and emits the nullable String result of
        // requestData.
        emit(
            HttpRequestManager.instance.requestData {
                ContactApiServicesFactory.instance.getContactService().markRequestRead(
                    param
                )
            }
        )
    }

    /**
     * 修改组的类型
     * */
    internal fun changeType(req: ChangeTypeReq) = flow {
        emit(HttpRequestManager.instance.requestData {
            // ChangeTypeReq goes to modifyGroupType; the element type is inferred from
            // requestData, as in the other wrappers here that declare no return type.
            ContactApiServicesFactory.instance.getContactService()
                .modifyGroupType(req)
        })
    }

    fun saveRandom(req: F2FGroupReq): Flow<String> = flow {
      // saveRandom and saveSelectStatus split their work into a public suspend *Request method and
      // a Flow wrapper that unwraps it with dealData; unlike the internal helpers, these two are
      // visible outside the module.
      emit(HttpRequestManager.instance.dealData {
        saveRandomRequest(req)
      })
    }

    suspend fun saveRandomRequest(req: F2FGroupReq): BaseResp<String> {
      return ContactApiServicesFactory.instance.getContactService().saveF2FRandom(req)
    }

    fun checkAndCreate(param: CheckAndCreateReq) = flow<CheckAndCreateResp> {
        // The explicit type arguments on flow and dealData fix the element type to
        // CheckAndCreateResp, because the function itself declares no return type.
        emit(client.dealData<CheckAndCreateResp> {
            ContactApiServicesFactory.instance.getContactService()
                .checkAndCreateForward(param)
        })
    }

    fun saveSelectStatus(statusId: String): Flow<Boolean> = flow {
      // The chosen statusId is forwarded through saveSelectStatusRequest; clearSelectStatus below
      // clears the choice without taking an id.
      emit(HttpRequestManager.instance.dealData {
        saveSelectStatusRequest(statusId)
      })
    }

    suspend fun saveSelectStatusRequest(statusId: String): BaseResp<Boolean> {
      return ContactApiServicesFactory.instance.getContactService().chooseUserStatus(statusId)
    }

    fun checkJoinManualInnerGroupAuth(tenantId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            // tenantId is forwarded unchanged, and the permission answer is emitted as a non-null
            // Boolean after dealData.
            executeRequest { ContactApiServicesFactory.getContactService().checkJoinManualInnerGroupAuth(tenantId) }
        }
    }

    fun searchBeforeAddFriend(param: SearchBeforeAddFriendReq): Flow<CommonPageResp<SearchBeforeAddFriendResp>> {
        return NetServiceCreator.requestAsFlow {
            // Returns paged search results through requestAsFlow; the search terms and paging
            // travel inside SearchBeforeAddFriendReq.
            executeRequest { ContactApiServicesFactory.getContactService().searchBeforeAddFriend(param) }
        }
    }

    fun clearSelectStatus() = flow<Boolean> {
        // Takes no arguments; it calls clearUserStatusChoose and emits dealData's Boolean.
        emit(client.dealData {
            ContactApiServicesFactory.instance.getContactService().clearUserStatusChoose()
        })
    }

    fun setIsShowLabel(isShowLabel: Boolean): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            // The flag is sent as a plain Boolean argument, and the server's String reply is
            // emitted unchanged.
            executeRequest { ContactApiServicesFactory.getContactService().setIsShowLabel(isShowLabel) }
        }
    }

    // deleteFriend数据请求转换
    fun deleteFriend(param: DeleteFriendReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            // DeleteFriendReq is passed to deleteFriend unchanged, and the String result is
            // emitted through executeRequest.
            executeRequest { ContactApiServicesFactory.getContactService().deleteFriend(param) }
        }
    }

    fun setPhonePermission(param: SetPhoneReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            // Phone visibility settings are sent as a SetPhoneReq; the Boolean result comes back
            // through executeRequest.
            executeRequest { ContactApiServicesFactory.getContactService().setPhonePermission(param) }
        }
    }

    fun deleteStatus(statusId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            // statusId is forwarded to deleteUserStatus, and the Boolean result is emitted after
            // dealData.
            executeRequest { ContactApiServicesFactory.getContactService().deleteUserStatus(statusId) }
        }
    }

    fun setUserTenantMain(param: SetTenantMainReq?): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            // The request object is nullable and is forwarded as it is, so this layer never
            // rejects a null SetTenantMainReq.
            executeRequest { ContactApiServicesFactory.getContactService().setUserTenantMain(param) }
        }
    }

    /**
     * [关闭/开启]消息推送网络数据请求转换
     */
    internal fun downPush(param: PushReq) = flow {
        // Calls shutdownPush with the PushReq, and the Flow type is inferred from requestData;
        // openPush and getPush use the same request type for other push endpoints.
        emit(HttpRequestManager.instance.requestData {
            ContactApiServicesFactory.instance.getContactService().shutdownPush(param)
        })
    }

    fun setUserTenantShow(param: SetTenantShowReq?): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            // Like setUserTenantMain, the nullable SetTenantShowReq is forwarded without a check.
            executeRequest { ContactApiServicesFactory.getContactService().setUserTenantShow(param) }
        }
    }

    /**
     * enterGroup数据请求转换
     */
    internal fun enterGroup(req: F2FGroupReq) = flow {
        emit(HttpRequestManager.instance.requestData {
            // Enters a face-to-face group with the same F2FGroupReq used by groupF2FList and
            // saveRandom; the result comes from requestData.
            ContactApiServicesFactory.instance.getContactService().enterF2FGroup(req)
        })
    }

    internal fun shareMedia(req: ShareMediaReq) = flow {
        emit(HttpRequestManager.instance.requestData {
            // Calls getContactService on ContactApiServicesFactory directly instead of through
            // instance; both forms appear throughout this object.
            ContactApiServicesFactory.getContactService().shareAllMedia(req)
        })
    }

    /**
     * enterpriseBusCardInfoList数据请求转换
     */
    internal fun enterpriseBusCardInfoList(userId: String?) = flow {
        emit(HttpRequestManager.instance.requestData {
            // userId may be null and is passed to listEnterpriseBusCards unchanged; the inferred
            // element type follows requestData.
            ContactApiServicesFactory.instance.getContactService().listEnterpriseBusCards(userId)
        })
    }

    fun updateBackendSendSwitch(isOpen: Boolean?, tenantId: String?): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            // Both arguments are nullable and are forwarded as they are, isOpen first and tenantId
            // second.
            executeRequest { ContactApiServicesFactory.getContactService().updateBackendSendSwitch(isOpen, tenantId) }
        }
    }

    internal fun existInGroup(
        req: ImExistInGroup
    ): Flow<Boolean> = flow<Boolean> {
        // The explicit flow<Boolean> type pins the element type to Boolean, and dealData's result
        // is emitted once.
        emit(
            HttpRequestManager.instance
                .dealData {
                    ContactApiServicesFactory.instance
                        .getContactService()
                        .checkExistInGroup(req)
                }
        )
    }

    /**
     * Takes the same ImAddStatusReq as addStatus plus a statusId, and passes both to
     * updateUserStatus; unlike addStatus, it unwraps the result with dealData.
     */
    fun updateStatus(param: ImAddStatusReq, statusId: String): Flow<Boolean> = flow {//设置用户状态
        emit(HttpRequestManager.baseClient.dealData {
            ContactApiServicesFactory.getContactService().updateUserStatus(param, statusId)
        })
    }

    fun getAppUserInfo(param: AppUserReq): Flow<AppUserResp> {
        return NetServiceCreator.requestAsFlow {
            // The AppUserReq is passed whole, and the AppUserResp is emitted after dealData.
            executeRequest { ContactApiServicesFactory.getContactService().getAppUserInfo(param) }
        }
    }

    //验证同意或拒绝联系人请求
    fun verifyApprove(param: VerifyApproveReq): Flow<String> = flow {
        // The approve or reject choice travels inside VerifyApproveReq; this wrapper only forwards
        // it and emits the String result.
        emit(HttpRequestManager.baseClient.dealData {
            ContactApiServicesFactory.getContactService().approveRequest(param)
        })
    }

    fun getEnterpriseInfo(tenantId: String): Flow<EnterpriseInfoResp> {
        return NetServiceCreator.requestAsFlow {
            // tenantId is forwarded unchanged, and the enterprise details arrive as one non-null
            // emission.
            executeRequest { ContactApiServicesFactory.getContactService().getEnterpriseInfo(tenantId) }
        }
    }

    internal fun getForwardLabel()
    : Flow<ArrayList<ForwardSearchLabelResp>> = flow {
        // A six-label forward list built with named arguments. Its categories differ from
        // getSearchAllLabel (GROUP, FLEX_STAFF and APPROVAL instead of GROUP_MEMBER,
        // APPROVAL_MEMBER and OTHER_CONTACTS), so labelCategory values from the two lists do not
        // match one another.
        val labelList = arrayListOf<ForwardSearchLabelResp>()
        // ALL is the only label created with select true.
        labelList.add(ForwardSearchLabelResp(labelCategory = "ALL", name = "综合", select = true))
        labelList.add(ForwardSearchLabelResp(labelCategory = "COLLEAGUE", name = "同事", select = false))
        labelList.add(ForwardSearchLabelResp(labelCategory = "FRIEND", name = "好友", select = false))
        labelList.add(ForwardSearchLabelResp(labelCategory = "GROUP", name = "群组", select = false))
        labelList.add(
            ForwardSearchLabelResp(
                labelCategory = "FLEX_STAFF",
                name = "科研项目成员",
                select = false
            )
        )
        labelList.add(
            ForwardSearchLabelResp(
                labelCategory = "APPROVAL",
                name = "工程项目成员",
                select = false
            )
        )

        // A single emission; the flow completes right after this one list.
        emit(labelList)
    }

    internal fun getForwardSearchResult(req: ForwardSearchReq): Flow<ForwardSearchResp> {
        return flow {
            // Unwraps forwardSearchResultRequest with dealData, so the raw call stays available to
            // suspend callers through the helper below.
            emit(HttpRequestManager.instance.dealData {
                forwardSearchResultRequest(req)
            })
        }
    }

    internal suspend fun forwardSearchResultRequest(req: ForwardSearchReq): BaseResp<ForwardSearchResp> {
        return ContactApiServicesFactory.instance.getContactService().searchForward(req)
    }

    /**
     * Wraps friendInfoRequest with dealData, and the detail is emitted once as a non-null
     * FriendInfoResp.
     */
    internal fun getFriendInfo(req: FriendInfoReq): Flow<FriendInfoResp> {
        return flow {
            emit(HttpRequestManager.instance.dealData {
                friendInfoRequest(req)
            })
        }
    }

    internal suspend fun friendInfoRequest(req: FriendInfoReq): BaseResp<FriendInfoResp> {
        return ContactApiServicesFactory.instance.getContactService().getFriendDetail(req)
    }

    /**
     * Paged group list, unwrapped from groupListRequest's raw response with dealData.
     */
    internal fun getGroupList(req: GroupReq): Flow<CommonPageResp<MyGroupResp>> {
        return flow {
            emit(HttpRequestManager.instance.dealData {
                groupListRequest(req)
            })
        }
    }

    internal suspend fun groupListRequest(req: GroupReq): BaseResp<CommonPageResp<MyGroupResp>> {
        return ContactApiServicesFactory.instance.getContactService().pageGroups(req)
    }

    fun getGroupMemberDetail(param: GroupMemberDetailReq): Flow<GroupMemberResp> {
        return NetServiceCreator.requestAsFlow {
            // GroupMemberDetailReq is passed whole, and the single member is emitted through
            // executeRequest.
            executeRequest { ContactApiServicesFactory.getContactService().getGroupMemberDetail(param) }
        }
    }

    /**
     * getGroupMemberList and getGroupMemberListAt take the same GroupMemberReq but call
     * pageGroupMembers and pageGroupMembersAt; both use requestData and may emit a null page.
     */
    fun getGroupMemberList(param: GroupMemberReq): Flow<CommonPageResp<GroupMemberResp>?> = flow {
        val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().pageGroupMembers(param) }
        emit(result)
    }

    fun getGroupMemberListAt(param: GroupMemberReq): Flow<CommonPageResp<GroupMemberResp>?> = flow {
        val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().pageGroupMembersAt(param) }
        emit(result)
    }

    /**
     * The QR code comes back as a nullable String from requestData, so collectors need to handle
     * null.
     */
    fun getGroupQrCode(req: ImGetGroupQrCodeReq): Flow<String?> = flow {
        val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().getGroupQrCodeImage(req) }
        emit(result)
    }
}
