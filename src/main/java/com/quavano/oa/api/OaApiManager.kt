/*
 * Exposes the OA attendance, track, employee, department and field sign-in server calls as cold
 * Kotlin Flows, so no request runs until a caller collects the flow. Each function wraps exactly
 * one OaApiService call and emits a single value. Most build the flow with flow {} and reach the
 * service through ApiServicesFactory.instance.getOaApiService(). getDepartLists, getAttendance,
 * getAuToClockSetting and getAdminEmployeeLists instead go through NetServiceCreator.request and
 * ApiServicesFactory.oaApiService. All but getAttendance pass the call through dealData, which
 * yields the declared payload type rather than the response wrapper.
 */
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
import kotlinx.coroutines.flow.flow

object OaApiManager : BaseClient() {
    /**
     * Returns the object itself, so OaApiManager.instance.dealData below is the same call as a
     * bare dealData.
     */
    val instance: OaApiManager get() = this

    /**
     * 提交
     */
    fun submitAttendanceClockIn(oaAttendanceClockInReq: OaAttendanceClockInReq) = flow<Boolean> {
        emit(
            OaApiManager.instance.dealData {
                ApiServicesFactory.instance.getOaApiService().submitClockIn(oaAttendanceClockInReq)
            }
        )
    }

    // 加载部门人员列表
    /**分页获取员工列表流 */
    fun getEmployeeLists(body: EmployeeBody): Flow<EmployeeListVO> = flow {
        emit(OaApiManager.instance.dealData { ApiServicesFactory.instance.getOaApiService().pageEmployees(body) })
    }

    /**
     * The whole list of marks goes out in one request, and an empty list is sent as is.
     */
    fun updateTrackDatas(body: List<UpdateMarkBody>) = flow<Boolean> {
        emit(
            OaApiManager.instance.dealData {
                ApiServicesFactory.instance.getOaApiService().submitAttendanceTrackReports(body)
            }
        )
    }

    // 获取部门列表接口流
    /**
     * 加载部门列表数据
     */
    fun getDepartLists(deptCode: String, deptId: String): Flow<List<DepartVo>> =
        NetServiceCreator.request {
            // The emit runs inside the block handed to NetServiceCreator.request, which builds the
            // returned Flow; deptCode and deptId reach getDeptTree unchanged.
            emit(dealData {
                ApiServicesFactory.oaApiService.getDeptTree(deptCode, deptId)
            })
        }

    // 获取考勤轨迹列表
    fun getTrackList(body: QueryListBody) = flow<OaAttendanceTrackList> {
        emit(
            OaApiManager.instance.dealData {
                ApiServicesFactory.instance.getOaApiService().pagePersonAttendanceTracks(body)
            }
        )
    }

    // 获取轨迹上报间隔时间
    /**获取考勤记录时间间隔接口流 */
    fun getTrackInterval(): Flow<Int> = flow {
        emit(OaApiManager.instance.dealData { ApiServicesFactory.instance.getOaApiService().getTrackInterval() })
    }

    // 认证三方企业
    // 尝试获取最新的企业配置.
    /**获取外勤目标企业列表接口流*/
    fun getEnterprise(enterpriseBody: SignInEnterpriseBody):Flow<SignInEnterpriseListVo> = flow {
        emit(OaApiManager.instance.dealData {
            ApiServicesFactory.instance.getOaApiService().pageBusinessTargets(enterpriseBody)
        })
    }

    // *********查看考勤轨迹-Manager
    /**管理员查询员工考勤轨迹接口流 */
    fun getManagerTrackList(body: QueryListBody,employeeId:String): Flow<OaAttendanceTrackList> = flow {
        // Takes the same paging body as getTrackList, and passes employeeId as a separate argument
        // to pageAdminAttendanceTracks.
        emit(OaApiManager.instance.dealData { ApiServicesFactory.instance.getOaApiService().pageAdminAttendanceTracks(body,employeeId) })
    }

    // 签到
    fun signIn(body: SignInBody) = flow<Boolean> {
        emit(
            OaApiManager.instance.dealData {
                ApiServicesFactory.instance.getOaApiService().submitBusinessPunch(body)
            }
        )
    }

    /**
     * 获取考勤条件
     */
    fun getAttendance(lat: String, lon: String): Flow<BaseResp<OaAttendanceClockInResp>> =
        NetServiceCreator.request {
            // requestResponse is used here instead of dealData, so the flow emits the full
            // BaseResp and the caller must read its payload and status itself.
            emit(requestResponse {
                ApiServicesFactory.oaApiService.getAttendanceCondition(lat, lon)
            })
        }

    // 设置自动打卡
    fun setAutoClock(status: Boolean) = flow<Boolean> {
        emit(
            OaApiManager.instance.dealData {
                ApiServicesFactory.instance.getOaApiService().updateAutoAttendanceStatus(status)
            }
        )
    }

    /**
     * 获取自动打卡设置
     */
    fun getAuToClockSetting(version: Int): Flow<OaAutoClockResp> =
        NetServiceCreator.request {
            // version is forwarded unchanged to getAutoAttendance, and the flow emits the
            // unwrapped OaAutoClockResp.
            emit(dealData {
                ApiServicesFactory.oaApiService.getAutoAttendance(version)
            })
        }

    fun getAdminEmployeeLists(body: AdminEmployeeBody): Flow<EmployeeListVO> =
        NetServiceCreator.request {
            emit(dealData {
                ApiServicesFactory.oaApiService.pageAdminEmployees(body)
            })
        }
}
