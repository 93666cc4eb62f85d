/*
 * Retrofit API for the address book: each suspend function is one HTTP call whose JSON reply is
 * read into a BaseResp wrapper, with paged lists inside CommonPageResp. POST calls send the
 * request object as the body; GET calls send query parameters. Paths start with a slash, so
 * Retrofit resolves them against the host of its base URL, not any path the base URL has.
 */
package contactnew

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.CreateSearchReq
import com.quavano.model.contact.entity.req.DeptTreeInfoReq
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.req.EmployeeSearchReq
import com.quavano.model.contact.entity.req.GroupNewReq
import com.quavano.model.contact.entity.req.MyCompanyOuterReq
import com.quavano.model.contact.entity.req.MyCompanyReq
import com.quavano.model.contact.entity.req.MyFriendNewReq
import com.quavano.model.contact.entity.req.MyProjectEngineerReq
import com.quavano.model.contact.entity.req.MyProjectGroupReq
import com.quavano.model.contact.entity.req.MyProjectMemberNewReq
import com.quavano.model.contact.entity.req.MyProjectMemberReq
import com.quavano.model.contact.entity.req.MyProjectNewReq
import com.quavano.model.contact.entity.req.MyProjectScientificReq
import com.quavano.model.contact.entity.resp.CreateSearchResp
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.DeptTreeResp
import com.quavano.model.contact.entity.resp.DeptUserInfoResp
import com.quavano.model.contact.entity.resp.DeptUserResp
import com.quavano.model.contact.entity.resp.GroupNewResp
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp
import com.quavano.model.contact.entity.resp.MyCompanyResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyGroupNewResp
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.resp.MyProjectEngineerResp
import com.quavano.model.contact.entity.resp.MyProjectMemberNewResp
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.resp.MyProjectResp
import com.quavano.model.contact.entity.resp.MyProjectScientificResp
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 新通讯录（好友、群、组织、项目）接口
 */
interface ContactNewService {

    @POST("/wygtech-chat/api/addressBook/myFriend")
    suspend fun getMyFriend(@Body param: MyFriendNewReq): BaseResp<CommonPageResp<MyFriendResp>>

    /**
     * Sends exactly the request getMyFriend sends: same path, body type and reply type.
     */
    @POST("/wygtech-chat/api/addressBook/myFriend")
    suspend fun myFriend(@Body param: MyFriendNewReq): BaseResp<CommonPageResp<MyFriendResp>>

    /**
     * Returns groups as one GroupNewResp, not paged; oneGroup below takes the same request type
     * and pages the reply.
     */
    @POST("/wygtech-chat/api/addressBook/myGroup")
    suspend fun getMyGroup(@Body param: GroupNewReq): BaseResp<GroupNewResp>

    @POST("/wygtech-chat/api/addressBook/oneGroup")
    suspend fun getOneGroup(@Body param: GroupNewReq): BaseResp<CommonPageResp<MyGroupNewResp>>

    /**
     * Engineering and scientific project lists each have their own path and types, and both are
     * paged.
     */
    @POST("/wygtech-chat/api/addressBook/projectByEngineer")
    suspend fun getProjectByEngineer(@Body param: MyProjectEngineerReq): BaseResp<CommonPageResp<MyProjectEngineerResp>>

    @POST("/wygtech-chat/api/addressBook/projectByScientific")
    suspend fun getProjectByScientific(@Body param: MyProjectScientificReq): BaseResp<CommonPageResp<MyProjectScientificResp>>

    /**
     * Combined search whose reply is one CreateSearchResp.
     */
    @POST("/wygtech-chat/api/addressBook/search")
    suspend fun search(@Body param: CreateSearchReq): BaseResp<CreateSearchResp>

    /**
     * The only path here under base-platform; the reply is a plain list of tree nodes.
     */
    @POST("/base-platform/api/dept/deptTreeInfo")
    suspend fun getDeptTree(@Body param: DeptTreeInfoReq): BaseResp<List<DeptTreeResp>>

    /**
     * Employees of a department as a plain, unpaged list.
     */
    @POST("/wygtech-chat/api/addressBook/employeeByDeptId")
    suspend fun getEmployeeByDeptId(@Body param: EmployeeByDeptIdReq): BaseResp<List<DeptUserInfoResp>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null tenantId sends only
     * name.
     */
    @GET("/wygtech-chat/api/addressBook/searchUser")
    suspend fun searchUser(@Query("name") name: String, @Query("tenantId") tenantId: String?): BaseResp<List<DeptUserResp>>

    @POST("/wygtech-chat/api/addressBook/searchEmployee")
    suspend fun searchEmployee(@Body param: EmployeeSearchReq): BaseResp<CommonPageResp<DeptSearchResp>>

    /**
     * Both parameters are non-null and always sent.
     */
    @GET("/wygtech-chat/api/addressBook/deptUserList")
    suspend fun deptUserList(@Query("tenantId") tenantId: String, @Query("deptId") deptId: String): BaseResp<List<DeptUserResp>>

    @POST("/wygtech-chat/api/addressBook/projectGroup")
    suspend fun getProjectGroup(@Body param: MyProjectGroupReq): BaseResp<CommonPageResp<MyGroupResp>>

    /**
     * The project list comes as a single MyProjectResp rather than a page wrapper.
     */
    @POST("/wygtech-chat/api/addressBook/projectList")
    suspend fun getProjectList(@Body param: MyProjectNewReq): BaseResp<MyProjectResp>

    /**
     * projectMember pages its reply; projectMembers, next, sends a different request type and gets
     * a plain list.
     */
    @POST("/wygtech-chat/api/addressBook/projectMember")
    suspend fun getProjectMemberList(@Body param: MyProjectMemberReq): BaseResp<CommonPageResp<MyProjectMemberResp>>

    @POST("/wygtech-chat/api/addressBook/projectMembers")
    suspend fun getProjectMembers(@Body param: MyProjectMemberNewReq): BaseResp<List<MyProjectMemberNewResp>>

    /**
     * No parameters; the reply carries a single Boolean.
     */
    @GET("/wygtech-chat/api/user/memberStatus")
    suspend fun memberStatus(): BaseResp<Boolean>

    /**
     * myCompany and myCompanyOuter take separate request types and both page their replies.
     */
    @POST("/wygtech-chat/api/addressBook/myCompany")
    suspend fun myCompany(@Body param: MyCompanyReq): BaseResp<CommonPageResp<MyCompanyResp>>

    @POST("/wygtech-chat/api/addressBook/myCompanyOuter")
    suspend fun myCompanyOuter(@Body param: MyCompanyOuterReq): BaseResp<CommonPageResp<MyCompanyOuterResp>>
}
