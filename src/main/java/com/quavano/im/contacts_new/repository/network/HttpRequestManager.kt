/*
 * Wraps the contact backend calls in cold Kotlin flows and in suspend functions. Most flow methods
 * call one service method through the shared BaseClient's dealData and emit what it returns, so
 * each request runs when the flow is collected, not when the method is called. A few add
 * flowOn(Dispatchers.IO) so the request runs on the IO dispatcher, and the rest run in the
 * collector's context. The suspend methods and the top-level functions return the raw BaseResp,
 * and some flows pass them to dealData as the request block, while the label flows send no request
 * and only emit fixed tab lists.
 */
package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupNewReq
import com.quavano.model.contact.entity.req.MyFriendNewReq
import com.quavano.model.contact.entity.req.MyProjectEngineerReq
import com.quavano.model.contact.entity.req.MyProjectScientificReq
import com.quavano.model.contact.entity.resp.GroupNewResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyGroupNewResp
import com.quavano.model.contact.entity.resp.MyProjectEngineerResp
import com.quavano.model.contact.entity.resp.MyProjectScientificResp
import com.quavano.model.contact.entity.req.MyCompanyReq
import com.quavano.model.contact.entity.req.MyCompanyOuterReq
import com.quavano.model.contact.entity.req.EmployeeSearchReq
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.MyCompanyResp
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quavano.module.net.retrofit.resp.BaseResp
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.model.contact.entity.req.CreateSearchReq
import com.quavano.model.contact.entity.resp.CreateSearchResp
import com.quavano.model.contact.entity.req.DeptTreeInfoReq
import com.quavano.model.contact.entity.resp.DeptTreeResp
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.resp.DeptUserInfoResp
import com.quavano.model.contact.entity.resp.DeptUserResp
import com.quavano.model.contact.entity.req.MyProjectGroupReq
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.req.MyProjectNewReq
import com.quavano.model.contact.entity.resp.MyProjectResp
import com.quavano.model.contact.entity.req.MyProjectMemberReq
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.req.MyProjectMemberNewReq
import com.quavano.model.contact.entity.resp.MyProjectMemberNewResp

/**
 * A singleton, so every wrapper here shares the one BaseClient held below.
 */
object HttpRequestManager {
    /**
     * Created once, when the object is first accessed; the flows below call dealData or
     * requestData on it, either directly or through baseClient.
     */
    val instance: BaseClient = BaseClient()
    /**
     * The getter returns the same object as instance on every read, so the two names reach one
     * client.
     */
    val baseClient: BaseClient get() = instance

    /**
     * 获取当前用户的好友列表
     */
    fun getMyFriend(param: MyFriendNewReq): Flow<CommonPageResp<MyFriendResp>> {
        // Per the declared types, dealData takes the BaseResp the service returns and yields its
        // payload, so BaseResp<CommonPageResp<MyFriendResp>> comes out as the
        // CommonPageResp<MyFriendResp> that is emitted.
        return flow {
            emit(instance.dealData { ContactNewApiServicesFactory.instance.getContactNewService().getMyFriend(param) })
        }
    }

    /*
    * 查询好友
    * */
    suspend fun myFriendRequest(
        req: MyFriendNewReq
    ): BaseResp<CommonPageResp<MyFriendResp>> {
        // Returns the BaseResp without unwrapping it, so the caller must inspect it; this goes
        // through the service's myFriend method, not getMyFriend.
        return ContactNewApiServicesFactory.instance.getContactNewService().myFriend(req)
    }

    /**
     * 获取当前用户的群聊列表
     */
    fun getMyGroup(param: GroupNewReq): Flow<GroupNewResp> {
        // There is no flowOn here, so the request runs on whichever dispatcher collects the flow.
        return flow {
            emit(instance.dealData { ContactNewApiServicesFactory.instance.getContactNewService().getMyGroup(param) })
        }
    }

    /**
     * 根据当前用户查询群详情
     */
    fun getOneGroup(param: GroupNewReq): Flow<CommonPageResp<MyGroupNewResp>> {
        return flow {
            emit(instance.dealData { ContactNewApiServicesFactory.instance.getContactNewService().getOneGroup(param) })
        }
    }

    /**
     *获取当前用户的项目列表(总工-领教)
     */
    fun getProjectByEngineer(param: MyProjectEngineerReq): Flow<CommonPageResp<MyProjectEngineerResp>> {
        return flow {
            emit(instance.dealData { ContactNewApiServicesFactory.instance.getContactNewService().getProjectByEngineer(param) })
        }
    }

    /**
     *获取当前用户的项目列表
     */
    fun getProjectByScientific(param: MyProjectScientificReq): Flow<CommonPageResp<MyProjectScientificResp>> {
        return flow {
            emit(instance.dealData { ContactNewApiServicesFactory.instance.getContactNewService().getProjectByScientific(param) })
        }
    }

    /**
     * flowOn moves only the upstream block onto Dispatchers.IO; the collector still receives the
     * list in its own context.
     */
    fun getEnterpriseBusCardList()= flow<List<EnterpriseBusCard>> {
        // The block is getCompanyListRequest at the end of this file, which goes through
        // ContactApiServicesFactory rather than the new contact service.
        emit(HttpRequestManager.baseClient.dealData { getCompanyListRequest() })
    }.flowOn(Dispatchers.IO)

    /**
     * A new list is built on each collection, so one collector's changes to it never reach a later
     * collector.
     */
    fun createLabel()= flow<ArrayList<CreateSearchLabelResp>> {
        var list = ArrayList<CreateSearchLabelResp>()
        // The third argument is true for RECENT alone here; the other four entries pass false.
        list.add(CreateSearchLabelResp("RECENT","最近联系",true))
        list.add(CreateSearchLabelResp("COLLEAGUE","同事",false))
        list.add(CreateSearchLabelResp("GROUP","群成员",false))
        list.add(CreateSearchLabelResp("FRIEND","好友",false))
        list.add(CreateSearchLabelResp("APPROVAL","工程项目成员",false))
        emit(list)
    }

    /**
     * Same tabs as createLabel with ALL in front; ALL, not RECENT, is then the only entry passed
     * true.
     */
    fun createAllLabel()= flow<ArrayList<CreateSearchLabelResp>> {
        // Each collection emits six entries, one more than createLabel, with ALL first.
        var list = ArrayList<CreateSearchLabelResp>()
        list.add(CreateSearchLabelResp("ALL","综合",true))
        list.add(CreateSearchLabelResp("RECENT","最近联系",false))
        list.add(CreateSearchLabelResp("COLLEAGUE","同事",false))
        list.add(CreateSearchLabelResp("GROUP","群成员",false))
        list.add(CreateSearchLabelResp("FRIEND","好友",false))
        list.add(CreateSearchLabelResp("APPROVAL","工程项目成员",false))
        emit(list)
    }

    /**
     * The search request runs on Dispatchers.IO, and the unwrapped CreateSearchResp is emitted
     * once per collection.
     */
    fun createSearch(param: CreateSearchReq)= flow<CreateSearchResp> {
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService().search(param) })
    }.flowOn(Dispatchers.IO)

    //获取部门明细
    fun deptTree(param: DeptTreeInfoReq)= flow<List<DeptTreeResp>> {
        // Also moved to Dispatchers.IO by the flowOn below, unlike employeeByDeptId.
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService().getDeptTree(param) })
    }.flowOn(Dispatchers.IO)

    /**
     * Makes the same service call as employeeByDeptIdRequest, but inline and with no flowOn.
     */
    fun employeeByDeptId(param: EmployeeByDeptIdReq)= flow<List<DeptUserInfoResp>> {
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService().getEmployeeByDeptId(param) })
    }

    internal fun searchUser(
        name: String,
        tenantId: String?,
    ): Flow<List<DeptUserResp>?> = flow {
        // Uses requestData rather than dealData, and its result type is nullable, so this flow can
        // emit null and collectors must allow for it.
        val result = HttpRequestManager.instance.requestData { searchUserData(name, tenantId) }
        emit(result)
    }

    /**
     * Emits one page of project groups per collection; the dispatcher is the collector's.
     */
    fun projectGroupFlow(param: MyProjectGroupReq) = flow<CommonPageResp<MyGroupResp>> {
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService().getProjectGroup(param)
        })
    }

    /**
     * Here the payload is a MyProjectResp, not a CommonPageResp.
     */
    fun getMyProjectList(param: MyProjectNewReq) = flow<MyProjectResp> {
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService().getProjectList(param)
        })
    }

    /**
     * Emits one page of members per collection through dealData, like the other paged queries.
     */
    fun getMyProjectMemberList(param: MyProjectMemberReq) = flow<CommonPageResp<MyProjectMemberResp>> {
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService()
                .getProjectMemberList(param)
        })
    }

    /**
     * Returns the BaseResp unchanged; getProjectMembers passes this method to dealData, so both
     * reach the same service call.
     */
    suspend fun projectMembersRequest(req : MyProjectMemberNewReq) : BaseResp<List<MyProjectMemberNewResp>> {
        return ContactNewApiServicesFactory.getContactNewService()
            .getProjectMembers(req)
    }

    /**
     * 查询我的所在组织
     */
    fun getMyCompanyList(param: MyCompanyReq) = flow<CommonPageResp<MyCompanyResp>> { getMyCompany(param) }

    /**
     * 查询我的所在组织(外部)
     */
    fun getMyCompanyOuterList(param: MyCompanyOuterReq) = flow<CommonPageResp<MyCompanyOuterResp>> { getMyCompanyOuter(param) }

    /**
     * 会员状态查询
     */
    fun checkGetUserInfo() = flow<Boolean> { getMemberStatus() }

    /**
     * 搜索员工；每次收集发一次请求
     */
    fun searchEmployee(param: EmployeeSearchReq) = flow<CommonPageResp<DeptSearchResp>> {
        // There is no flowOn, so the search runs in the collector's context.
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService().searchEmployee(param)
        })
    }

    /**
     * 部门下的员工
     */
    fun deptUserList(tenantId: String, deptId: String) = flow<List<DeptUserResp>> {
        // tenantId and deptId are passed by position, in that order, to the service's
        // deptUserList.
        emit(HttpRequestManager.baseClient.dealData {
            ContactNewApiServicesFactory.getContactNewService().deptUserList(tenantId, deptId)
        })
    }

    /**
     * The members of several projects in one list; one request per collect.
     */
    fun getProjectMembers(req: MyProjectMemberNewReq) = flow<List<MyProjectMemberNewResp>> {
        // Unwraps projectMembersRequest's BaseResp through dealData, so the raw and the unwrapped
        // form of this query share one request path.
        emit(HttpRequestManager.baseClient.dealData { projectMembersRequest(req) })
    }
}

/**
 * 当前用户的企业名片列表；userId 为空时由服务端按登录用户查询
 */
internal suspend fun getCompanyListRequest(): BaseResp<List<EnterpriseBusCard>> {
    // getEnterpriseBusCardList uses this as its dealData block, and the result is returned
    // unwrapped.
    return ContactApiServicesFactory.instance.getContactService().listEnterpriseBusCards(null)
}

/**
 * 按姓名搜索企业内的员工
 */
internal suspend fun searchUserData(name: String, tenantId: String?): BaseResp<List<DeptUserResp>> {
    // tenantId may be null and is forwarded as it is; searchUser reaches the service through this
    // function.
    return ContactNewApiServicesFactory.getContactNewService().searchUser(name, tenantId)
}

/**
 * 根据部门ID查询员工列表
 */
internal suspend fun employeeByDeptIdRequest(param: EmployeeByDeptIdReq): BaseResp<List<DeptUserInfoResp>> {
    // Returns the raw BaseResp for the caller to unwrap, from the same service call that
    // employeeByDeptId makes inline.
    return ContactNewApiServicesFactory.getContactNewService().getEmployeeByDeptId(param)
}
