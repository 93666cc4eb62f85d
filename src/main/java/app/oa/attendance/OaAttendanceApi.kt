/*
 * Declares the Retrofit endpoints for attendance and field work: the department tree, attendance
 * conditions at a location, clock-in submission and the automatic clock-in setting. It also covers
 * business punches and targets, paged employee lists, and paged attendance track reports for one
 * person or an admin view. All methods suspend and return the server's BaseResp wrapper, so
 * callers run them inside a coroutine and read the result from the wrapper. Paths span several
 * service prefixes, so the base URL of the Retrofit instance must serve all of them.
 */
package app.oa.attendance

import com.quavano.model.oa.body.AdminEmployeeBody
import com.quavano.model.oa.body.EmployeeBody
import com.quavano.model.oa.body.OaAttendanceClockInReq
import com.quavano.model.oa.body.QueryListBody
import com.quavano.model.oa.body.SignInBody
import com.quavano.model.oa.body.SignInEnterpriseBody
import com.quavano.model.oa.body.UpdateMarkBody
import com.quavano.model.oa.dto.DepartVo
import com.quavano.model.oa.dto.EmployeeListVO
import com.quavano.model.oa.dto.OaAttendanceClockInResp
import com.quavano.model.oa.dto.OaAttendanceTrackList
import com.quavano.model.oa.dto.OaAutoClockResp
import com.quavano.model.oa.dto.SignInEnterpriseListVo
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface OaAttendanceApi {
    /**
     * Both query values go out on every call, because Retrofit drops a query parameter only when
     * its value is null and these are non-null Strings.
     */
    @GET("/base-platform/api/dept/deptTree")
    suspend fun getDeptTree(
        @Query("deptCode") deptCode: String,
        @Query("deptId") deptId: String,
    ): BaseResp<List<DepartVo>>

    @GET("/acme-oa/api/v1/attendance/group/getTrackInterval")
    suspend fun getTrackInterval(): BaseResp<Int>

    /**
     * The location travels as text query values, so the caller decides how lat and lng are
     * formatted.
     */
    @GET("/acme-oa/api/v1/attendance/getAttendanceCondition")
    suspend fun getAttendanceCondition(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
    ): BaseResp<OaAttendanceClockInResp>

    @GET("/acme-oa/api/v2/attendance/attendance-auto")
    suspend fun getAutoAttendance(
        @Query("version") version: Int,
    ): BaseResp<OaAutoClockResp>

    @PUT("/acme-oa/api/v2/attendance/attendance-auto/status")
    suspend fun updateAutoAttendanceStatus(
        @Query("status") status: Boolean,
    ): BaseResp<Boolean>

    @POST("/acme-oa/api/v2/attendance/record/submit")
    suspend fun submitClockIn(
        @Body oaAttendanceClockInReq: OaAttendanceClockInReq,
    ): BaseResp<Boolean>

    @POST("/acme-crm/api/businessPunch/v2/punch")
    suspend fun submitBusinessPunch(
        @Body body: SignInBody,
    ): BaseResp<Boolean>

    @POST("/acme-crm/api/business/pageTargetList")
    suspend fun pageBusinessTargets(
        @Body body: SignInEnterpriseBody,
    ): BaseResp<SignInEnterpriseListVo>

    /**
     * Mixes a body and a query: the filter goes in the body, while employeeId is appended to the
     * URL.
     */
    @POST("/acme-oa/api/v1/attendance/attendanceTrack/admin/report/page")
    suspend fun pageAdminAttendanceTracks(
        @Body body: QueryListBody,
        @Query("employeeId") employeeId: String,
    ): BaseResp<OaAttendanceTrackList>

    @POST("/acme-oa/api/v1/person/page")
    suspend fun pageEmployees(
        @Body body: EmployeeBody,
    ): BaseResp<EmployeeListVO>

    @POST("/acme-oa/api/v2/person-info/admin/page")
    suspend fun pageAdminEmployees(
        @Body body: AdminEmployeeBody,
    ): BaseResp<EmployeeListVO>

    @POST("/acme-oa/api/v1/attendance/attendanceTrack/person/report/page")
    suspend fun pagePersonAttendanceTracks(
        @Body body: QueryListBody,
    ): BaseResp<OaAttendanceTrackList>

    @POST("/acme-oa/api/v1/attendance/attendanceTrack/report/submit")
    suspend fun submitAttendanceTrackReports(
        @Body body: List<UpdateMarkBody>,
    ): BaseResp<Boolean>
}
