/*
 * Retrofit service for the workbench app center, with each call a suspend function whose payload
 * comes back wrapped in BaseResp. getAppCenter and saveApp share one path and differ only by GET
 * versus POST.
 */
package app.center

import com.quavano.model.appcenter.body.SaveAppBody
import com.quavano.model.appcenter.response.AppCenterVO
import com.quavano.model.appcenter.response.AppItemVO
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @ClassName: AppCenterApi
 * @Description: 应用/工作台相关接口
 */
interface AppCenterApi {
    /**
     * 获取应用中心数据
     * @param userId 用户ID
     */
    @GET("/workbench-service/api/app/application")
    suspend fun getAppCenter(@Query("userId") userId: String): BaseResp<AppCenterVO>

    /**
     * 搜索应用列表
     * @param searchName 搜索关键词
     */
    @GET("/workbench-service/api/app/application/list?")
    suspend fun searchApps(@Query("searchName") searchName: String): BaseResp<List<AppItemVO>>

    /**
     * The converter serializes SaveAppBody into the request body. The wrapped String is returned
     * as-is.
     */
    @POST("/workbench-service/api/app/application")
    suspend fun saveApp(@Body body: SaveAppBody):BaseResp<String>

}
