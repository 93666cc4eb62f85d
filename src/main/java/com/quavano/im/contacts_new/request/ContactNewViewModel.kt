/*
 * Loads contact-screen data (friends, groups, companies and their contacts, departments and their
 * staff, projects, search labels and results, unread counts) and publishes each result through
 * LiveData for the UI to observe. Each public method builds a request and hands a call from
 * HttpRequestManager, or from the contacts-package manager imported as ContactHttpRequestManager,
 * to manageCall. It attaches a success handler and an error handler to that call. Those handlers
 * are the only code that writes the private MutableLiveData fields, and observers read them
 * through the read-only properties declared alongside. Some fields are written by more than one
 * method, so when such calls overlap the observer sees whichever handler ran last.
 */
package com.quavano.im.contacts_new.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts_new.repository.network.HttpRequestManager
import com.quavano.im.contacts.repository.network.HttpRequestManager as ContactHttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.CreateSearchReq
import com.quavano.model.contact.entity.req.DeptTreeInfoReq
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.req.EmployeeSearchReq
import com.quavano.model.contact.entity.req.GroupCategoryEnum
import com.quavano.model.contact.entity.req.GroupNewReq
import com.quavano.model.contact.entity.req.MyCompanyOuterReq
import com.quavano.model.contact.entity.req.MyCompanyReq
import com.quavano.model.contact.entity.req.MyFriendNewReq
import com.quavano.model.contact.entity.req.MyProjectGroupReq
import com.quavano.model.contact.entity.req.MyProjectMemberReq
import com.quavano.model.contact.entity.req.MyProjectNewReq
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.model.contact.entity.resp.CreateSearchResp
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.DeptTreeResp
import com.quavano.model.contact.entity.resp.DeptUserInfoResp
import com.quavano.model.contact.entity.resp.DeptUserResp
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.model.contact.entity.resp.GroupNewResp
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp
import com.quavano.model.contact.entity.resp.MyCompanyResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyGroupNewResp
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.resp.MyProjectResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.net.retrofit.exceptions.ApiException
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * Each MutableLiveData is created with no initial value, so every field reads null until one of
 * its handlers has run. For most fields the error handler also writes null, so null means either
 * not loaded yet or failed; unreadCount and memberStatus follow different rules.
 */
class ContactNewViewModel : BaseViewModel() {

    /**
     * Paged results arrive wrapped in CommonPageResp, and each handler stores the page it received
     * in place of the earlier value without merging. Keeping earlier pages is left to the
     * observer.
     */
    private val friendList: MutableLiveData<CommonPageResp<MyFriendResp>?> = MutableLiveData()
    /**
     * Shared by getMyCompanyList (first page, 5 rows) and getMyCompanyInnerList (any page, 20
     * rows), so a short preview and a paged listing overwrite each other here.
     */
    private val companyList: MutableLiveData<CommonPageResp<MyCompanyResp>?> = MutableLiveData()
    private val companyOuterList: MutableLiveData<CommonPageResp<MyCompanyOuterResp>?> = MutableLiveData()
    private val unreadCount: MutableLiveData<Int?> = MutableLiveData()
    private val companyGroupList: MutableLiveData<CommonPageResp<MyGroupResp>?> = MutableLiveData()
    private val myGroup: MutableLiveData<GroupNewResp?> = MutableLiveData()
    private val oneGroupList: MutableLiveData<CommonPageResp<MyGroupNewResp>?> = MutableLiveData()
    /**
     * Written by both getDeptTreeByTenantId and deptTreeInfo, which call the same deptTree
     * endpoint; an observer cannot tell which call produced the current value.
     */
    private val deptTreeList: MutableLiveData<List<DeptTreeResp>?> = MutableLiveData()
    private val deptUserList: MutableLiveData<List<DeptUserResp>?> = MutableLiveData()
    private val searchUserList: MutableLiveData<List<DeptUserResp>?> = MutableLiveData()
    /**
     * The first element is the contact passed to getMemberStatus, echoed back so the observer can
     * match the status to its row; the second element is null when the check failed.
     */
    private val memberStatus: MutableLiveData<Pair<MyCompanyOuterResp, Boolean?>?> = MutableLiveData()
    private val singleImUserId: MutableLiveData<String?> = MutableLiveData()
    private val createLabelList: MutableLiveData<List<CreateSearchLabelResp>?> = MutableLiveData()
    private val createLabelAllList: MutableLiveData<List<CreateSearchLabelResp>?> = MutableLiveData()
    private val enterpriseBusCardList: MutableLiveData<List<EnterpriseBusCard>?> = MutableLiveData()//工作圈公司列表
    private val employeeByDeptList: MutableLiveData<List<DeptUserInfoResp>?> = MutableLiveData()
    private val searchEmployeeList: MutableLiveData<CommonPageResp<DeptSearchResp>?> = MutableLiveData()
    private val projectList: MutableLiveData<MyProjectResp?> = MutableLiveData()
    private val projectMemberList: MutableLiveData<CommonPageResp<MyProjectMemberResp>?> = MutableLiveData()
    //创建圈子
    private val createSearchResult: MutableLiveData<CreateSearchResp?> = MutableLiveData()
    /**
     * Read-only views of the fields above; each getter returns its backing object itself, so
     * observers receive every value the handlers set.
     */
    val friendListLive: LiveData<CommonPageResp<MyFriendResp>?> get() = friendList
    val companyListLive: LiveData<CommonPageResp<MyCompanyResp>?> get() = companyList
    val companyOuterListLive: LiveData<CommonPageResp<MyCompanyOuterResp>?> get() = companyOuterList
    val unreadCountLive: LiveData<Int?> get() = unreadCount
    val companyGroupListLive: LiveData<CommonPageResp<MyGroupResp>?> get() = companyGroupList
    val myGroupLive: LiveData<GroupNewResp?> get() = myGroup
    val oneGroupListLive: LiveData<CommonPageResp<MyGroupNewResp>?> get() = oneGroupList
    val deptTreeListLive: LiveData<List<DeptTreeResp>?> get() = deptTreeList
    val deptUserListLive: LiveData<List<DeptUserResp>?> get() = deptUserList
    val searchUserListLive: LiveData<List<DeptUserResp>?> get() = searchUserList
    val memberStatusLive: LiveData<Pair<MyCompanyOuterResp, Boolean?>?> get() = memberStatus
    val singleImUserIdLive: LiveData<String?> get() = singleImUserId
    val createLabelListLive: LiveData<List<CreateSearchLabelResp>?> get() = createLabelList
    val createLabelAllListLive: LiveData<List<CreateSearchLabelResp>?> get() = createLabelAllList
    val enterpriseBusCardListLive: LiveData<List<EnterpriseBusCard>?> get() = enterpriseBusCardList
    val employeeByDeptListLive: LiveData<List<DeptUserInfoResp>?> get() = employeeByDeptList
    val projectListLive: LiveData<MyProjectResp?> get() = projectList
    val projectMemberListLive: LiveData<CommonPageResp<MyProjectMemberResp>?> get() = projectMemberList
    val searchEmployeeListLive: LiveData<CommonPageResp<DeptSearchResp>?> get() = searchEmployeeList
    val createSearchResultLive: LiveData<CreateSearchResp?> get() = createSearchResult


    /**
     * 检查单聊成员的状态
     *
     * @param resp: MyCompanyOuterResp
     */
    fun getMemberStatus(resp: MyCompanyOuterResp) =
        manageCall(
            HttpRequestManager.checkGetUserInfo()
                .onSuccess {
                    // The request sends nothing from resp; resp is only paired with the result
                    // here, so the observer knows which contact was checked.
                    memberStatus.value = resp to it.booleanOrFalse()
                }
                .observeError {
                    // On failure the pair still carries resp but holds null in place of the
                    // checked value, so the observer learns which contact's check failed.
                    memberStatus.value = resp to null
                }
        )

    /**
     * 获取未读数
     *
     * @param imUserId IM用户ID
     */
    fun getUnreadCount(imUserId: String) =
        manageCall(
            ContactHttpRequestManager.getUnreadCount(imUserId)
                .onSuccess {
                    // A null count in a successful response is published as 0, so a response
                    // without a count shows as zero unread.
                    unreadCount.value = it ?: 0
                }
                .observeError {
                    // Failures also publish 0, so after either handler has run this field holds a
                    // number; it is null only before the first call completes.
                    unreadCount.value = 0
                }
        )

    /**
     * 获取单聊Id
     *
     * @param loginId 用户账号
     */
    fun getSingleImUserId(loginId: String?) =
        manageCall(
            ContactHttpRequestManager.getSingleImUserId(loginId)
                .onSuccess {
                    singleImUserId.value = it
                }
                .observeError {
                    // A failed lookup clears any ID left from an earlier call, so the observer
                    // does not act on a stale ID.
                    singleImUserId.value = null
                }
                .observeApiError { }
        )

    /**
     * 获取我的好友列表
     *
     * @param currentPage 当前页数
     * @param keyword 关键词
     */
    fun getMyFriendList(currentPage: Int, keyword: String? = null, imGroupId: String? = null) {
        // The current user's IM ID is read on every call, so the request follows whoever is logged
        // in at that moment.
        val imUserId = WygUserManager.instanceLazy.getImUserId()
        // Pages hold 20 friends, and currentPage is sent unchanged, so the caller decides how
        // pages are numbered. existImGroupId carries the optional imGroupId argument, while
        // excludeMemberImGroupId and isForward are sent as null.
        val req = MyFriendNewReq(
            excludeMemberImGroupId = null,
            existImGroupId = imGroupId,
            imUserId = imUserId,
            keyword = keyword,
            page = currentPage,
            size = 20,
            isForward = null
        )
        manageCall(
            HttpRequestManager.getMyFriend(req)
                .onSuccess {
                    // Each page replaces the previous value; the failure branch below publishes
                    // null rather than keeping the last page.
                    friendList.value = it
                }
                .observeError {
                    friendList.value = null
                }
        )
    }

    /**
     * 获取我的圈子列表
     *
     * @param currentPage 当前页数
     * @param keyword 关键词
     */
    fun getOneGroup(currentPage: Int, groupCategoryEnum: String?, keyword: String? = null) {
        // Uses the same 20-row paging as the friend list; groupCategoryEnum is passed through as a
        // plain string, and null is accepted.
        val req = GroupNewReq(
            page = currentPage,
            keyword = keyword,
            size = 20,
            groupCategoryEnum = groupCategoryEnum
        )
        manageCall(
            HttpRequestManager.getOneGroup(req)
                .onSuccess {
                    oneGroupList.value = it
                }
                .observeError {
                    oneGroupList.value = null
                }
        )
    }

    /**
     * 获取圈子列表
     *
     * @param keyword 关键词
     */
    fun getMyGroup(keyword: String? = null) {
        // Always asks for only the first three groups, so this feeds a short list rather than
        // paging; no groupCategoryEnum is passed here.
        val req = GroupNewReq(
            page = 1,
            keyword = keyword,
            size = 3
        )
        manageCall(
            HttpRequestManager.getMyGroup(req)
                .onSuccess {
                    myGroup.value = it
                }
                .observeError {
                    myGroup.value = null
                }
        )
    }

    /**
     * 创建搜索
     *
     * @param keyword 关键词
     * @param existImGroupId 已有群组ID
     */
    fun getCreateSearchResultALL(keyword: String, existImGroupId: String) {
        // The existing group ID goes out as existImGroupId, and only the first three matches are
        // requested.
        val req = CreateSearchReq(
            keywords = keyword,
            existImGroupId = existImGroupId,
            searchEnumList = null,
            page = 1,
            size = 3
        )
        // searchEnumList goes out as null. A failed search publishes null, replacing any earlier
        // result.
        manageCall(
            HttpRequestManager.createSearch(req)
                .onSuccess {
                    createSearchResult.value = it
                }
                .observeError {
                    createSearchResult.value = null
                }
        )
    }

    /**
     * 创建搜索标签
     */
    fun getCreateLabel() =
        manageCall(
            HttpRequestManager.createLabel()
                .onSuccess {
                    // Labels and the full label list are stored in separate fields, so
                    // getCreateLabel and getCreateLabelAll can both load without overwriting each
                    // other.
                    createLabelList.value = it
                }
                .observeError {
                    createLabelList.value = null
                }
        )

    /**
     * 创建搜索全部
     */
    fun getCreateLabelAll() =
        manageCall(
            HttpRequestManager.createAllLabel()
                .onSuccess {
                    createLabelAllList.value =
                        it
                }
                .observeError {
                    createLabelAllList.value = null
                }
        )

    /**
     * 搜索员工
     */
    fun searchEmployee(param: EmployeeSearchReq) =
        manageCall(
            HttpRequestManager.searchEmployee(param)
                .onSuccess {
                    // The caller's request is passed through unchanged, so paging and filters are
                    // whatever that EmployeeSearchReq carries.
                    searchEmployeeList.value = it
                }
                .observeError {
                    searchEmployeeList.value = null
                }
        )

    /**
     * 获取部门员工
     *
     * @param param: 获取部门员工请求参数
     */
    fun getEmployeeByDeptId(param: EmployeeByDeptIdReq) =
        manageCall(HttpRequestManager.employeeByDeptId(param)
            .onSuccess {
                // This takes a prepared request object and fills employeeByDeptList, a field
                // separate from the one deptUserList fills, so the two staff loads do not collide.
                employeeByDeptList.value = it
            }
            .observeError {
                employeeByDeptList.value = null
            }
        )

    /**
     * 获取部门
     *
     * @param param: 获取部门请求参数
     */
    fun getDeptTreeByTenantId(param: DeptTreeInfoReq) =
        manageCall(HttpRequestManager.deptTree(param)
            .onSuccess {
                // Shares deptTreeList with deptTreeInfo; both call deptTree, and this method sends
                // a request the caller has already built.
                deptTreeList.value = it
            }
            .observeError {
                deptTreeList.value = null
            }
        )


    /**
     * 获取我的公司列表
     *
     * @param name 公司名称
     */
    fun getMyCompanyList(name: String) {
        // Fixed to the first page of five rows, which suits a short preview; getMyCompanyInnerList
        // writes to the same field.
        val req = MyCompanyReq(
            name = name,
            page = 1,
            size = 5
        )
        manageCall(
            HttpRequestManager.getMyCompanyList(req)
                .onSuccess {
                    companyList.value = it
                }
                .observeError {
                    companyList.value = null
                }
        )
    }

    /**
     * 获取我的公司内联系人列表
     *
     * @param name 公司名称
     * @param currentPage 当前页数
     */
    fun getMyCompanyInnerList(name: String, currentPage: Int) {
        // Uses the same endpoint and request type as getMyCompanyList and differs only in taking
        // any page and asking for 20 rows.
        val req = MyCompanyReq(
            name = name,
            page = currentPage,
            size = 20
        )
        manageCall(
            HttpRequestManager.getMyCompanyList(req)
                .onSuccess {
                    companyList.value = it
                }
                .observeError {
                    companyList.value = null
                }
        )
    }

    /**
     * 获取我的公司外联系人列表
     *
     * @param name 公司名称
     * @param currentPage 当前页数
     */
    fun getMyCompanyOuterList(name: String, currentPage: Int) {
        // The name argument is sent as enterpriseName, not as name like in the inner list, and
        // results go to a field of their own.
        val req = MyCompanyOuterReq(
            enterpriseName = name,
            page = currentPage,
            size = 20
        )
        manageCall(
            HttpRequestManager.getMyCompanyOuterList(req)
                .onSuccess {
                    companyOuterList.value = it
                }
                .observeError {
                    companyOuterList.value = null
                }
        )
    }

    /**
     * 获取部门树信息
     *
     * @param tenantId 租户ID
     * @param mark 目标生效人Mark
     */
    fun deptTreeInfo(tenantId: String, mark: String) =
        manageCall(
            HttpRequestManager.deptTree(DeptTreeInfoReq(mark = mark, tenantId = tenantId))
                .onSuccess {
                    // The request is built here from the two strings, so deptTreeInfo(t, m) sends
                    // the same request that getDeptTreeByTenantId(DeptTreeInfoReq(mark = m,
                    // tenantId = t)) would send.
                    deptTreeList.value = it
                }
                .observeError {
                    deptTreeList.value = null
                }
        )

    /**
     * 获取员工列表
     *
     * @param tenantId 租户ID
     * @param deptId 组织ID
     */
    fun deptUserList(tenantId: String, deptId: String) =
        manageCall(
            HttpRequestManager.deptUserList(tenantId, deptId)
                .onSuccess {
                    // Sends tenantId and deptId as separate arguments rather than a request
                    // object, and fills deptUserList rather than employeeByDeptList.
                    deptUserList.value = it
                }
                .observeError {
                    deptUserList.value = null
                }
        )

    /**
     * 员工搜索
     *
     * @param name 关键词
     * @param tenantId 租户ID
     */
    fun searchUser(name: String, tenantId: String?) =
        manageCall(
            HttpRequestManager.searchUser(name, tenantId)
                .onSuccess {
                    // tenantId may be null and is passed on unchanged. Results have the same
                    // element type as deptUserList but are stored in searchUserList, so a search
                    // does not replace the department list being browsed.
                    searchUserList.value = it
                }
                .observeError {
                    searchUserList.value = null
                }
        )

    /**
     * 加载项目列表
     *
     * @param param: 获取项目请求参数
     */
    fun getProjectList(param: MyProjectNewReq) =
            manageCall(HttpRequestManager.getMyProjectList(param)
                    .onSuccess {
                        // The project result is stored as one MyProjectResp with no page wrapper,
                        // whereas the member list below is paged.
                        projectList.value = it
                    }
                    .observeError {
                        projectList.value = null
                    }
            )

    /**
     * 加载项目成员列表
     *
     * @param param: 获取项目成员请求参数
     */
    fun getProjectMemberList(param: MyProjectMemberReq) =
            manageCall(HttpRequestManager.getMyProjectMemberList(param)
                    .onSuccess {
                        // Each member page replaces the previous one; a failure publishes null.
                        projectMemberList.value = it
                    }
                    .observeError {
                        projectMemberList.value = null
                    }
            )

    /**
     * 加载工作圈公司列表
     *
     **/
    fun getCompanyList() {
        manageCall(HttpRequestManager.getEnterpriseBusCardList()
                .onSuccess {
                    // The call takes no parameters, so each call reloads the whole list and
                    // replaces the stored one.
                    enterpriseBusCardList.value = it
                }
                .observeError {
                    enterpriseBusCardList.value = null
                }
        )
    }

    /**
     * 加载公司群组
     *
     * @param currentPage 当前页数
     * @param keyword 关键词
     * @param belongTenantId 所属租户ID
     */
    fun getCompanyGroup(currentPage: Int, keyword: String? = null, belongTenantId: String?) {
        // The category is fixed to the name of GroupCategoryEnum.COMPANY, which is the string
        // "COMPANY", and bizId and bizSource stay null. belongTenantId may be null and is passed
        // as given. Pages hold 20 rows.
        val req = MyProjectGroupReq(
                belongTenantId = belongTenantId,
                bizId = null,
                bizSource = null,
                groupCategoryEnum = GroupCategoryEnum.COMPANY.name,
                page = currentPage,
                keyword = keyword,
                size = 20
        )
        // The request goes through projectGroupFlow, but results are stored in companyGroupList; a
        // failure publishes null.
        manageCall(HttpRequestManager.projectGroupFlow(req)
                .onSuccess {
                    companyGroupList.value = it
                }
                .observeError {
                    companyGroupList.value = null
                }
        )
    }

}

// API errors are ignored.
private val getSingleImUserIdError: suspend (ApiException) -> Unit = {
}
