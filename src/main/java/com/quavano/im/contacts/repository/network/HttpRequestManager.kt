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

/**
 * Every method here has the same shape. It passes a block to NetServiceCreator.requestAsFlow, and
 * that block wraps exactly one ContactService call in executeRequest. The service is looked up
 * from ContactApiServicesFactory inside the block, so the lookup happens each time the block runs,
 * not when the method is called. Arguments are forwarded unchanged, with no validation, defaulting
 * or null checks at this layer. The block holds references to the arguments rather than snapshots,
 * so if it runs after the method returns, it sends the objects' state at that later moment. A new
 * endpoint should keep both wrappers so it is handled the same way as the rest.
 */
object HttpRequestManager : BaseClient() {
    val baseClient: BaseClient get() = this
    val instance: HttpRequestManager get() = this

    fun getIMSearchAllResult(param: ImSearchAllReq): Flow<ImSearchAllResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getIMSearchAllResult(param) }
        }
    }

    /**
     * No argument is sent, so the service call alone decides whose status is returned.
     */
    fun getMemberStatus(): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getMemberStatus() }
        }
    }

    fun getMobileFriend(req: MobileFriendReq): Flow<MobileFriendPageResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getMobileFriend(req) }
        }
    }

    fun getPersonInfo(param: PersonInfoReq): Flow<PersonInfoResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getPersonInfo(param) }
        }
    }

    /**
     * getPush, openPush and downPush all take PushReq, and each calls its own service method. The
     * request type does not tell them apart.
     */
    fun getPush(param: PushReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getPush(param) }
        }
    }

    fun getRecentContactList(param: RecentContactReq): Flow<CommonPageResp<RecentContactsResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getRecentContactList(param) }
        }
    }

    fun getRecentForwardList(param: RecentForwardReq): Flow<CommonPageResp<RecentForwardResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getRecentForwardList(param) }
        }
    }

    /**
     * imGroupId and robotId are both Strings and are passed in this order. Swapping them at a call
     * site compiles without error.
     */
    fun getRobotInfo(imGroupId: String, robotId: String): Flow<RobotResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getRobotInfo(imGroupId, robotId) }
        }
    }

    fun getRobotList(imGroupId: String): Flow<List<RobotResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getRobotList(imGroupId) }
        }
    }

    /**
     * This takes the same imGroupId as getRobotList and yields the same list type, but calls
     * getRobotOwnList on the service.
     */
    fun getRobotOwnList(imGroupId: String): Flow<List<RobotResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getRobotOwnList(imGroupId) }
        }
    }

    /**
     * getSearchAllLabel, getSearchIMLabel and getForwardLabel all yield
     * ArrayList<ForwardSearchLabelResp>, and each calls its own service method.
     */
    fun getSearchAllLabel(): Flow<ArrayList<ForwardSearchLabelResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getSearchAllLabel() }
        }
    }

    fun getSearchAllResult(param: SearchAllReq): Flow<SearchAllResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getSearchAllResult(param) }
        }
    }

    fun getSearchIMLabel(): Flow<ArrayList<ForwardSearchLabelResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getSearchIMLabel() }
        }
    }

    fun getSelectUserDeptList(param: DeptReq): Flow<List<DeptResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getSelectUserDeptList(param) }
        }
    }

    fun getSelectUserList(param: SelectUserReq): Flow<SelectUserPageResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getSelectUserList(param) }
        }
    }

    /**
     * A null loginId is passed through as is. Callers get whatever the service call does with
     * null.
     */
    fun getSingleImUserId(loginId: String?): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getSingleImUserId(loginId) }
        }
    }

    fun getStatus(statusId: String): Flow<StatusResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getStatus(statusId) }
        }
    }

    fun getStatusList(): Flow<List<StatusResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getStatusList() }
        }
    }

    /**
     * A null imUserId is forwarded without substitution.
     */
    fun getUnreadCount(imUserId: String?): Flow<Int> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getUnreadCount(imUserId) }
        }
    }

    fun getVerifyDetail(requestId: String): Flow<VerifyDetailResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getVerifyDetail(requestId) }
        }
    }

    fun getVerifyMessageList(param: VerifyMessageReq): Flow<CommonPageResp<VerifyMessageResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getVerifyMessageList(param) }
        }
    }

    /**
     * groupF2FList, saveRandom and enterGroup all take F2FGroupReq, and each calls its own service
     * method.
     */
    fun groupF2FList(req: F2FGroupReq): Flow<List<F2FGroupResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().groupF2FList(req) }
        }
    }

    /**
     * This takes and returns the same types as inviteCheck but calls a different service method.
     * Swapping the two still compiles, so the call site alone decides which one runs.
     */
    fun invite(param: InviteCheckReq): Flow<InviteCheckResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().invite(param) }
        }
    }

    /**
     * This shares InviteCheckReq and InviteCheckResp with invite, so the compiler cannot catch a
     * mix-up between the two.
     */
    fun inviteCheck(param: InviteCheckReq): Flow<InviteCheckResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().inviteCheck(param) }
        }
    }

    fun mobileInviteOne(phone: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().mobileInviteOne(phone) }
        }
    }

    /**
     * This shares PushReq with getPush and downPush but calls openPush on the service.
     */
    fun openPush(param: PushReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().openPush(param) }
        }
    }

    fun pageGroupUser(param: GroupSearchReq): Flow<CommonPageResp<GroupSearchResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().pageGroupUser(param) }
        }
    }

    fun removeMember(param: RemoveMemberReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().removeMember(param) }
        }
    }

    /**
     * The public name differs from the service method. This forwards to addFriendRequest, so a
     * search for one name will not find the other.
     */
    fun addFriendMessage(param: AddFriendMessageReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().addFriendRequest(param) }
        }
    }

    /**
     * Same argument order as getRobotInfo and addRobot: the group id comes before the robot id.
     * Both are Strings, so a swap is not caught at compile time.
     */
    fun removeRobot(imGroupId: String, robotId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().removeRobot(imGroupId, robotId) }
        }
    }

    fun addGroup(req: ImAddGroupReq): Flow<ImAddGroupResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().addGroup(req) }
        }
    }

    /**
     * report and reportService take the same ReportReq but call separate service methods.
     */
    fun report(req: ReportReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().report(req) }
        }
    }

    /**
     * Group id first, robot id second, matching removeRobot. A swapped pair of Strings compiles
     * silently.
     */
    fun addRobot(imGroupId: String, robotId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().addRobot(imGroupId, robotId) }
        }
    }

    /**
     * The request type is the same as for report, and the service call is different.
     */
    fun reportService(req: ReportReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().reportService(req) }
        }
    }

    /**
     * Unlike updateStatus, which yields only a Boolean, this yields a StatusResp.
     */
    fun addStatus(param: ImAddStatusReq): Flow<StatusResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().addStatus(param) }
        }
    }

    fun requestRead(param: RequestReadReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().requestRead(param) }
        }
    }

    fun changeType(req: ChangeTypeReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().changeType(req) }
        }
    }

    /**
     * This shares F2FGroupReq with groupF2FList and enterGroup.
     */
    fun saveRandom(req: F2FGroupReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().saveRandom(req) }
        }
    }

    fun checkAndCreate(param: CheckAndCreateReq): Flow<CheckAndCreateResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().checkAndCreate(param) }
        }
    }

    fun saveSelectStatus(statusId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().saveSelectStatus(statusId) }
        }
    }

    fun checkJoinManualInnerGroupAuth(tenantId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().checkJoinManualInnerGroupAuth(tenantId) }
        }
    }

    fun searchBeforeAddFriend(param: SearchBeforeAddFriendReq): Flow<CommonPageResp<SearchBeforeAddFriendResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().searchBeforeAddFriend(param) }
        }
    }

    /**
     * This takes no argument, unlike saveSelectStatus, which sends a statusId.
     */
    fun clearSelectStatus(): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().clearSelectStatus() }
        }
    }

    fun setIsShowLabel(isShowLabel: Boolean): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().setIsShowLabel(isShowLabel) }
        }
    }

    fun deleteFriend(param: DeleteFriendReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().deleteFriend(param) }
        }
    }

    fun setPhonePermission(param: SetPhoneReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().setPhonePermission(param) }
        }
    }

    fun deleteStatus(statusId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().deleteStatus(statusId) }
        }
    }

    /**
     * The request object itself may be null. It is forwarded without a check, so a null request
     * reaches the service call as null.
     */
    fun setUserTenantMain(param: SetTenantMainReq?): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().setUserTenantMain(param) }
        }
    }

    /**
     * This shares PushReq with getPush and openPush but calls downPush on the service.
     */
    fun downPush(param: PushReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().downPush(param) }
        }
    }

    /**
     * This is nullable in the same way as setUserTenantMain. Null passes straight through to the
     * service.
     */
    fun setUserTenantShow(param: SetTenantShowReq?): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().setUserTenantShow(param) }
        }
    }

    /**
     * This shares F2FGroupReq with groupF2FList and saveRandom.
     */
    fun enterGroup(req: F2FGroupReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().enterGroup(req) }
        }
    }

    fun shareMedia(param: ShareMediaReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().shareMedia(param) }
        }
    }

    /**
     * A null userId is forwarded unchanged to enterpriseBusCardInfoList.
     */
    fun enterpriseBusCardInfoList(userId: String?): Flow<List<EnterpriseBusCard>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().enterpriseBusCardInfoList(userId) }
        }
    }

    /**
     * Both values are nullable and are forwarded as they are. Their types differ, so swapping them
     * would not compile.
     */
    fun updateBackendSendSwitch(isOpen: Boolean?, tenantId: String?): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().updateBackendSendSwitch(isOpen, tenantId) }
        }
    }

    fun existInGroup(req: ImExistInGroup): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().existInGroup(req) }
        }
    }

    /**
     * The request body comes first and the statusId second, matching the service signature.
     */
    fun updateStatus(param: ImAddStatusReq, statusId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().updateStatus(param, statusId) }
        }
    }

    fun getAppUserInfo(param: AppUserReq): Flow<AppUserResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getAppUserInfo(param) }
        }
    }

    fun verifyApprove(param: VerifyApproveReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().verifyApprove(param) }
        }
    }

    fun getEnterpriseInfo(tenantId: String): Flow<EnterpriseInfoResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getEnterpriseInfo(tenantId) }
        }
    }

    fun getForwardLabel(): Flow<ArrayList<ForwardSearchLabelResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getForwardLabel() }
        }
    }

    fun getForwardSearchResult(param: ForwardSearchReq): Flow<ForwardSearchResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getForwardSearchResult(param) }
        }
    }

    fun getFriendInfo(param: FriendInfoReq): Flow<FriendInfoResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getFriendInfo(param) }
        }
    }

    fun getGroupList(param: GroupReq): Flow<CommonPageResp<MyGroupResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getGroupList(param) }
        }
    }

    fun getGroupMemberDetail(param: GroupMemberDetailReq): Flow<GroupMemberResp> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getGroupMemberDetail(param) }
        }
    }

    fun getGroupMemberList(param: GroupMemberReq): Flow<CommonPageResp<GroupMemberResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getGroupMemberList(param) }
        }
    }

    /**
     * This takes the same GroupMemberReq and yields the same page type as getGroupMemberList. The
     * only difference is the service method it calls.
     */
    fun getGroupMemberListAt(param: GroupMemberReq): Flow<CommonPageResp<GroupMemberResp>> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getGroupMemberListAt(param) }
        }
    }

    fun getGroupQrCode(req: ImGetGroupQrCodeReq): Flow<String> {
        return NetServiceCreator.requestAsFlow {
            executeRequest { ContactApiServicesFactory.getContactService().getGroupQrCode(req) }
        }
    }
}
