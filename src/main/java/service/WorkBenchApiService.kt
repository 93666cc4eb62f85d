/*
 * Declares Retrofit suspend calls that must run in a coroutine; each returns the server's BaseResp
 * envelope around its payload, which the caller unwraps. Every path starts with '/', so Retrofit
 * resolves it from the host root and drops any path part of the base URL. Query values go in the
 * URL and bodies go through the instance's converter. The calls share no state and need no order.
 */
package service

import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.workbench.body.FinishTodoReq
import com.quavano.model.workbench.body.MyTodoReq
import com.quavano.model.workbench.body.SaveBatchReq
import com.quavano.model.workbench.body.TodoBatchReq
import com.quavano.model.workbench.body.TodoWorkBenchReq
import com.quavano.model.workbench.dto.FilterTenantVo
import com.quavano.model.workbench.dto.InitiateApplicationVo
import com.quavano.model.workbench.dto.MyTodoCountResp
import com.quavano.model.workbench.dto.MyTodoPageResp
import com.quavano.model.workbench.dto.TodoBatchResp
import com.quavano.model.workbench.dto.TodoWorkBenchResp
import com.quavano.model.workbench.dto.WorkBenchApplyResp
import com.quavano.model.workbench.dto.WorkBenchCommonResp
import com.quavano.model.workbench.dto.WorkBenchFilterVo
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Gateway calls of the workbench: the tenant's applications and common entries, to-dos (list,
 * counts, tabs, filters, batch handling, finish), applications I started, service account info.
 */
interface WorkBenchApiService {
    /**
     * Returns the same item type as getAllApplyList, read from a different path.
     */
    @GET("/app/api/workbench/all")
    suspend fun getAllWorkBench(
        @Query("clientType") clientType: String,
        @Query("tenantId") tenantId: String,
    ): BaseResp<List<WorkBenchApplyResp>>

    /**
     * The only tenantId taken as a Long; Retrofit writes it with toString, so 42 is sent as
     * tenantId=42, the same text a String would give.
     */
    @GET("/app/api/workbench/initiateApplication")
    suspend fun getInitiateApplication(
        @Query("userId") userId: String,
        @Query("tenantId") tenantId: Long,
    ): BaseResp<List<InitiateApplicationVo>>

    /**
     * Paging and filters travel in the body, and the result is one page of rows inside
     * CommonPageResp.
     */
    @POST("/wygtech-schedule/api/todo/myTodoPage")
    suspend fun getMyTodoList(@Body body: MyTodoReq): BaseResp<CommonPageResp<MyTodoPageResp>>

    @GET("/app/api/serviceAccount/info")
    suspend fun getServiceInfo(@Query("tenantId") tenantId: String): BaseResp<SaveInfoMainResp>

    /**
     * Sends no parameters of its own.
     */
    @GET("/wygtech-schedule/api/todo/count")
    suspend fun getTodoCount(): BaseResp<MyTodoCountResp>

    @GET("/wygtech-schedule/api/todo/filter")
    suspend fun getWorkBenchFilter(
        @Query("itemCode") itemCode: String,
        @Query("tenantId") tenantId: String,
    ): BaseResp<List<WorkBenchFilterVo>>

    @GET("/wygtech-schedule/api/todo/filterTenant")
    suspend fun getWorkBenchTenant(@Query("itemCode") itemCode: String): BaseResp<List<FilterTenantVo>>

    @GET("/app/api/workbench/commonList")
    suspend fun getAllCommonList(
        @Query("clientType") clientType: String,
        @Query("tenantId") tenantId: String,
    ): BaseResp<List<WorkBenchCommonResp>>

    @GET("/app/api/workbench/applyList")
    suspend fun getAllApplyList(
        @Query("clientType") clientType: String,
        @Query("tenantId") tenantId: String,
    ): BaseResp<List<WorkBenchApplyResp>>

    @POST("/wygtech-schedule/api/todo/batch")
    suspend fun batchData(@Body body: TodoBatchReq): BaseResp<TodoBatchResp>

    @POST("/wygtech-schedule/api/todo/workbench")
    suspend fun getTodoWorkBench(@Body todoWorkBenchReq: TodoWorkBenchReq): BaseResp<TodoWorkBenchResp>

    /**
     * Body and query together: the list is the body and tenantId goes in the URL.
     */
    @POST("/app/api/workbench/saveBatch")
    suspend fun saveBatch(
        @Body body: List<SaveBatchReq>,
        @Query("tenantId") tenantId: String,
    ): BaseResp<String>

    /**
     * Retrofit URL-encodes query values, so a url holding ? or & reaches the server whole, as one
     * parameter.
     */
    @GET("/wygtech-schedule/api/todo/path")
    suspend fun getTodoPath(@Query("url") url: String): BaseResp<String>

    @POST("/wygtech-schedule/api/todo/finish")
    suspend fun todoFinish(@Body body: FinishTodoReq): BaseResp<Boolean>
}
