/*
 * Each suspend function is one Retrofit call, answered with its payload inside BaseResp. All calls
 * use the base-platform tenant paths except the file-URL list, which is on the app prefix.
 * Searching and joining post request objects; list and switch calls are GETs with at most a
 * tenantId query parameter.
 */
package service

import com.quavano.model.enterprise.body.AddEnterpriseReq
import com.quavano.model.enterprise.body.CreateEnterpriseReq
import com.quavano.model.enterprise.body.InviteRegisterReq
import com.quavano.model.enterprise.body.SearchEnterpriseReq
import com.quavano.model.enterprise.body.WeixinReq
import com.quavano.model.enterprise.dto.InviteRegisterResp
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.login.dto.SearchEnterpriseResp
import com.quavano.model.personal.Tenant
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Gateway calls of the enterprise (tenant) module: the user's tenants and the switch between them,
 * searching, joining and creating an enterprise, invitations.
 */
interface TenantApiService {
    @POST("/base-platform/api/tenant/pageAll")
    suspend fun pageAllEnterprise(@Body req: SearchEnterpriseReq): BaseResp<SearchEnterpriseResp>

    @GET("/base-platform/api/tenant/present")
    suspend fun getPresentTenantInfo(): BaseResp<Tenant>

    /**
     * Joining answers with a String payload, while createEnterprise answers with a Boolean.
     */
    @POST("/base-platform/api/tenant/join")
    suspend fun addEnterprise(@Body req: AddEnterpriseReq): BaseResp<String>

    @POST("/base-platform/api/tenant/create")
    suspend fun createEnterprise(@Body req: CreateEnterpriseReq): BaseResp<Boolean>

    @GET("/base-platform/api/tenant/list")
    suspend fun acquireTenantList(): BaseResp<List<Tenant>>

    /**
     * The unfiltered call; BaseApiService.appAcquireTenantFranchiseByName hits
     * tenant/franchiseByName with a name query instead.
     */
    @GET("/base-platform/api/tenant/franchiseList")
    suspend fun appAcquireTenantFranchiseList(): BaseResp<List<Tenant>>

    @GET("/base-platform/api/tenant/switchTenant")
    suspend fun switchTenant(@Query("tenantId") tenantId: String): BaseResp<Boolean>

    /**
     * Takes the same tenantId as switchTenant at a sibling path; both answer with a Boolean.
     */
    @GET("/base-platform/api/tenant/switchTenantResult")
    suspend fun switchTenantResult(@Query("tenantId") tenantId: String): BaseResp<Boolean>

    @POST("/base-platform/api/tenant/checkWeixin")
    suspend fun checkWeixin(@Body req: WeixinReq): BaseResp<String>

    @POST("/base-platform/api/tenant/inviteRegister")
    suspend fun inviteRegister(@Body req: InviteRegisterReq): BaseResp<InviteRegisterResp>

    /**
     * Name and path differ: it reads app/api/common/fileUrlList.
     */
    @GET("/app/api/common/fileUrlList")
    suspend fun getChangeFilePath(): BaseResp<ChangePathResp>
}
