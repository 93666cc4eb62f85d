/*
 * Retrofit builds each call from its annotations, and every function suspends until the answer is
 * parsed into BaseResp with the declared payload. Most paths are on the base-platform prefix, a
 * few are on app, and the push calls are on sfsj-event-center. Calls that name a person,
 * enterprise or record take its id as a String query parameter, while edits of larger objects go
 * as a request body.
 */
package service

import com.quavano.model.contact.entity.req.UpdateExternalShowStatusReq
import com.quavano.model.im.req.PushReq
import com.quavano.model.personal.EducationVo
import com.quavano.model.personal.EmployeeByEmployeeIdVO
import com.quavano.model.personal.EnterpriseCertifiedVO
import com.quavano.model.personal.EnterpriseDetailInfoVO
import com.quavano.model.personal.EnterpriseInfoVO
import com.quavano.model.personal.EnumInfoVO
import com.quavano.model.personal.GetAllCountVo
import com.quavano.model.personal.IcpResp
import com.quavano.model.personal.MyContactResp
import com.quavano.model.personal.NewPersonInfoVO
import com.quavano.model.personal.PersonAllCountVO
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.RecruitsVo
import com.quavano.model.personal.SystemDictVO
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.body.EnterpriseInfoBody
import com.quavano.model.personal.body.EnterpriseListBody
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Gateway calls of the personal module: the user's profile and its enumerations, avatar,
 * education, push settings, account log-off, and the enterprises the user belongs to.
 */
interface PersonalApiService {
    @GET("/base-platform/api/personal/getPersonalInfo")
    suspend fun getPersonalInfo(): BaseResp<PersonalInfoVO>

    @GET("/base-platform/api/employee/getEmployeeByEmployeeId")
    suspend fun getEmployeeByEmployeeId(): BaseResp<EmployeeByEmployeeIdVO>

    /**
     * Takes the tenant by id, unlike TenantApiService.getPresentTenantInfo at tenant/present,
     * which takes no argument.
     */
    @GET("/base-platform/api/tenant/getMyEntTenantInfo")
    suspend fun getTenantInfo(@Query("tenantId") tenantId: String): BaseResp<Tenant>

    @GET("/base-platform/api/employee/signOut")
    suspend fun logOffAccount(): BaseResp<Boolean>

    @POST("/base-platform/api/tenant/updateExternalShowStatus")
    suspend fun updateExternalShowStatus(@Body req: UpdateExternalShowStatusReq): BaseResp<Boolean>

    /**
     * The body is an untyped map, so this signature does not fix the keys the server reads.
     */
    @POST("/base-platform/api/person/modifyPersonalAvatar")
    suspend fun modifyPersonalAvatar(@Body body: Map<String, String>): BaseResp<Boolean>

    @GET("/base-platform/api/sysDict/list")
    suspend fun getSysDict(@Query("type") type: String): BaseResp<List<SystemDictVO>>

    @GET("/base-platform/api/common/getEnumInfo")
    suspend fun getEnumInfo(@Query("name") name: String): BaseResp<EnumInfoVO>

    /**
     * Answers a single Boolean per funcName, so each switch checked costs one request.
     */
    @GET("/app/api/common/getAppFuncSwitch")
    suspend fun getAppFuncSwitch(@Query("funcName") funcName: String): BaseResp<Boolean>

    @GET("/base-platform/api/invite/invite")
    suspend fun invite(): BaseResp<Boolean>

    @GET("/app/api/common/getICP")
    suspend fun getICP(): BaseResp<IcpResp>

    /**
     * A page endpoint that answers with one EnterpriseCertifiedVO rather than a list.
     */
    @POST("/base-platform/api/enterpriseCertified/page")
    suspend fun getEnterpriseCertifiedList(@Body body: EnterpriseListBody): BaseResp<EnterpriseCertifiedVO>

    @POST("/base-platform/api/enterpriseInfo/list")
    suspend fun getEnterpriseInfo(@Body body: EnterpriseInfoBody): BaseResp<List<EnterpriseInfoVO>>

    @GET("/base-platform/api/enterpriseInfo/detail")
    suspend fun getEnterpriseInfoById(@Query("id") id: String): BaseResp<EnterpriseDetailInfoVO>

    @GET("/base-platform/api/person/getNewPersonInfo")
    suspend fun getNewPersonInfo(@Query("personId") personId: String): BaseResp<NewPersonInfoVO>

    /**
     * Sends back the same NewPersonInfoVO type that getNewPersonInfo returns, so an object read
     * there can be edited and posted whole.
     */
    @POST("/base-platform/api/person/updateNewPersonInfo")
    suspend fun updateNewPersonInfo(@Body body: NewPersonInfoVO): BaseResp<Boolean>

    @GET("/base-platform/api/personCount/count")
    suspend fun getPersonAllCount(@Query("personId") personId: String): BaseResp<PersonAllCountVO>

    @GET("/app/api/common/getMyContact")
    suspend fun getMyContact(): BaseResp<MyContactResp>

    @GET("/base-platform/api/education/list")
    suspend fun getEducation(@Query("personId") personId: String): BaseResp<List<EducationVo>>

    /**
     * A deletion sent as GET, so the id travels in the URL's query string.
     */
    @GET("/base-platform/api/education/delete")
    suspend fun deleteEducation(@Query("id") id: String): BaseResp<Boolean>

    @GET("/base-platform/api/recruits/info")
    suspend fun getRecruitsInfo(@Query("enterpriseId") enterpriseId: String): BaseResp<RecruitsVo>

    /**
     * Same PushReq body as openPush and downPush, but sent by POST while those two use PUT.
     */
    @POST("/sfsj-event-center/api/v1_0/push/get")
    suspend fun getPush(@Body req: PushReq): BaseResp<Boolean>

    @PUT("/sfsj-event-center/api/v1_0/push/open")
    suspend fun openPush(@Body req: PushReq): BaseResp<Boolean>

    @PUT("/sfsj-event-center/api/v1_0/push/shutdown")
    suspend fun downPush(@Body req: PushReq): BaseResp<Boolean>

    @GET("/base-platform/api/enterpriseCount/count")
    suspend fun getAllCount(@Query("enterpriseId") enterpriseId: String): BaseResp<GetAllCountVo>

    /**
     * Both values go in the query string, and Retrofit URL-encodes them, so an avatar URL holding
     * ? or & still arrives as one avatarUrl parameter.
     */
    @GET("/base-platform/api/tenant/upEntAvatar")
    suspend fun upEntAvatar(@Query("enterpriseId") enterpriseId: String, @Query("avatarUrl") avatarUrl: String): BaseResp<String>
}
