/*
 * Declares the Retrofit endpoints for account info, login, password retrieval, push device report
 * and unbind, phone codes, slider checks, sign-out cancel and the chat user id. Every method is a
 * suspend function that wraps its payload in BaseResp. Paths begin with a slash, so Retrofit
 * resolves them against the host of the base URL and drops any path the base URL has.
 */
package app.net.login

import com.quavano.model.login.body.JPushRegBody
import com.quavano.model.login.body.LoginRequestBody
import com.quavano.model.login.body.RetrievePasswordRequestBody
import com.quavano.model.login.dto.ComLoginResp
import com.quavano.model.login.dto.GetSliderResp
import com.quavano.model.login.dto.LogOutResp
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginApi {

    /**
     * 获取人账号信息
     */
    @POST("/base-platform/api/account/acc/queryAcc")
    suspend fun getAccountInfo(): BaseResp<LogOutResp>


    /**
     * 登录
     */
    @POST("/base-platform/api/loginRegister/comLogin")
    suspend fun login(@Body requestBody: LoginRequestBody): BaseResp<ComLoginResp>;

    /**
     * JPUSH信息上报
     */
    @POST("/sfsj-event-center/api/v1_0/push/reportDeviceInfo")
    suspend fun reportPush(@Body body: JPushRegBody): BaseResp<Boolean>;

    /**
     * Posts a RetrievePasswordRequestBody and gets a String payload back inside BaseResp.
     */
    @POST("/base-platform/api/loginRegister/retrievePassword")
    suspend fun retrievePassword(@Body requestBody: RetrievePasswordRequestBody): BaseResp<String>;


    /**
     * Takes the same JPushRegBody type as reportPush, on the unbind path of the same push service.
     */
    @POST("/sfsj-event-center/api/v1_0/push/unbind")
    suspend fun unbind(@Body body: JPushRegBody): BaseResp<Boolean>;

    /**
     * verificationEnum goes into the URL path, while mobile and uuid are sent as query parameters.
     */
    @GET("/base-platform/api/loginRegister/sendPhoneValidateCode/{verificationEnum}")
    suspend fun getMobileCode(@Path("verificationEnum") verificationEnum: String, @Query("mobile") mobile: String, @Query("uuid") uuid: String): BaseResp<String>;

    /**
     * 滑块验证数据
     */
    @GET("/base-platform/api/slider/create/{verificationEnum}")
    suspend fun getSlider(@Path("verificationEnum") verificationEnum: String, @Query("uuid") uuid: String): BaseResp<GetSliderResp>

    /**
     * 滑块检查
     */
    @GET("/base-platform/api/slider/preCheck/{verificationEnum}")
    suspend fun checkSlider(@Path("verificationEnum") verificationEnum: String, @Query("uuid") uuid: String, @Query("xPos") xPos: Int): BaseResp<Boolean>


    /**
     * 取消注销申请
     */
    @GET("/base-platform/api/employee/signOut/cancel")
    suspend fun cancelSignOut(): BaseResp<Boolean>


    /**
     * 获取用户的imId
     */
    @GET("/wygtech-chat/api/user/getImUserId")
    suspend fun getImUserId(): BaseResp<String>
}
