/*
 * Retrofit turns each suspend function into one HTTP call whose parsed payload arrives wrapped in
 * BaseResp. Every path starts with a slash, so Retrofit resolves it against the host of the base
 * URL and drops any path the base URL carries; the prefixes (base-platform, app, wygtech-chat)
 * then pick the backend service. GET calls send their arguments as query parameters, and POST
 * calls send one request object as the body.
 */
package service

import com.quavano.model.base.BaseEntVO
import com.quavano.model.common.BossSonMenuResp
import com.quavano.model.find.body.FoundReq
import com.quavano.model.find.body.IndustryReq
import com.quavano.model.find.body.ResourcesRemainReq
import com.quavano.model.find.dto.ConsultResp
import com.quavano.model.find.dto.FoundResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.find.dto.ResourcesRemainResp
import com.quavano.model.personal.Tenant
import com.quavano.model.qr.PCAuthReq
import com.quavano.model.qr.TrustResp
import com.quavano.module.net.retrofit.resp.BaseResp
import com.quavano.module.upgrade.AppVersionConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Gateway calls shared by every module: tenant switch and list, PC login trust, app version,
 * and the find page's menus, groups, industries and news.
 */
interface BaseApiService {
    /**
     * Not the same endpoint as TenantApiService.switchTenant: this one is tenant/switch keyed by
     * enterpriseId, and its payload is typed Any.
     */
    @GET("/base-platform/api/tenant/switch")
    suspend fun switchEnterprise(@Query("enterpriseId") enterpriseId: String): BaseResp<Any>

    @GET("/base-platform/api/tenant/enterpriseList")
    suspend fun getEnterpriseList(): BaseResp<List<BaseEntVO>>

    @POST("/base-platform/api/trust/getDeviceTrust")
    suspend fun appGetDeviceTrust(@Body req: PCAuthReq): BaseResp<TrustResp>

    /**
     * Takes and returns the same types as appGetDeviceTrust; only the path tells the two calls
     * apart.
     */
    @POST("/base-platform/api/trust/authTrust")
    suspend fun appAuthTrust(@Body req: PCAuthReq): BaseResp<TrustResp>

    @GET("/app/api/common/checkVersion")
    suspend fun doCheckVersion(): BaseResp<AppVersionConfig>

    @GET("/base-platform/api/tenant/franchiseByName")
    suspend fun appAcquireTenantFranchiseByName(@Query("name") name: String): BaseResp<List<Tenant>>

    @GET("/app/api/menu/sonMenuByCodeLog")
    suspend fun getSonMenuByCodeLog(@Query("codeLog") codeLog: String): BaseResp<BossSonMenuResp>

    @POST("/wygtech-chat/api/group/foundList")
    suspend fun foundList(@Body req: FoundReq): BaseResp<FoundResp>

    @POST("/wygtech-chat/api/group/industry")
    suspend fun getIndustry(@Body req: IndustryReq): BaseResp<List<IndustryResp>>

    @GET("/app/api/consult/list")
    suspend fun getConsult(@Query("size") size: Int): BaseResp<List<ConsultResp>>

    @POST("/base-platform/api/resources/remain")
    suspend fun getResourcesRemain(@Body req: ResourcesRemainReq): BaseResp<List<ResourcesRemainResp>>
}
