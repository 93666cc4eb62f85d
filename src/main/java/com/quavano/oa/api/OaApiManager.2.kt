package com.quavano.oa.api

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
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow

/**
 * Every method builds its request through NetServiceCreator.request, calls
 * ApiServicesFactory.oaApiService and emits that single result.
 */
object OaApiManager : BaseClient() {
    val instance: OaApiManager get() = this

    fun submitAttendanceClockIn(oaAttendanceClockInReq: OaAttendanceClockInReq): Flow<Boolean> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.oaAttendanceSubmitClockIn(oaAttendanceClockInReq)
            })
        }

    /**
     * 加载部门人员列表
     */
    fun getEmployeeLists(body: EmployeeBody): Flow<EmployeeListVO> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.getEmployeeListsByDeptCode(body = body)
            })
        }

    /**
     * All marks in the list are sent together in one request rather than one call per mark.
     */
    fun updateTrackDatas(body: List<UpdateMarkBody>): Flow<Boolean> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.updateMarkInfo(body)
            })
        }

    /**
     * 加载部门列表数据
     */
    fun getDepartLists(deptCode: String, deptId: String): Flow<List<DepartVo>> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.getDeptTree(deptCode, deptId)
            })
        }


    /**
     * 获取考勤轨迹列表
     */
    fun getTrackList(body: QueryListBody): Flow<OaAttendanceTrackList> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.trackAttendanceList(body)
            })
        }

    /**
     *获取轨迹上报间隔时间
     */
    fun getTrackInterval(): Flow<Int> =
        NetServiceCreator.request {
            // The interval is emitted exactly as returned; no bounds are checked here, so callers
            // must handle zero or negative values.
            emit(requestData {
                ApiServicesFactory.oaApiService.getTrackInterval()
            })
        }


    /**
     * 认证三方企业
     * 尝试获取最新的企业配置.
     */
    fun getEnterprise(enterpriseBody: SignInEnterpriseBody): Flow<SignInEnterpriseListVo> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.signInEnterprise(enterpriseBody)
            })
        }


    /**
     * *********查看考勤轨迹-Manager******************
     */
    fun getManagerTrackList(body: QueryListBody, employeeId: String): Flow<OaAttendanceTrackList> =
        NetServiceCreator.request {
            emit(requestData {
                // Copies the query so the caller's body stays unchanged; the employeeId argument
                // replaces any employee id the body already holds.
                ApiServicesFactory.oaApiService.managerTrackList(body.copy(employeeId = employeeId))
            })
        }

    /**
     *签到
     */
    fun signIn(body: SignInBody): Flow<Boolean> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.signIn(body)
            })
        }


    /**
     * 获取考勤条件
     */
    fun getAttendance(lat: String, lon: String): Flow<BaseResp<OaAttendanceClockInResp>> =
        NetServiceCreator.request {
            // Unlike the other calls, this emits the whole BaseResp wrapper rather than only its
            // data, so the caller can inspect the response itself.
            emit(requestResponse {
                ApiServicesFactory.oaApiService.getAttendanceCondition(lat, lon)
            })
        }


    /**
     * 设置自动打卡
     */
    fun setAutoClock(status: Boolean): Flow<Boolean> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.setAutoAttendance(status)
            })
        }

    /**
     * 获取自动打卡设置
     */
    fun getAuToClockSetting(version: Int): Flow<OaAutoClockResp> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.getAutoAttendance(version)
            })
        }

    /**
     * Returns the same EmployeeListVO type as getEmployeeLists, so both employee lists can share
     * the same handling.
     */
    fun getAdminEmployeeLists(body: AdminEmployeeBody): Flow<EmployeeListVO> =
        NetServiceCreator.request {
            emit(requestData {
                ApiServicesFactory.oaApiService.pageAdminEmployees(body)
            })
        }


}
