/*
 * Exposes the personal-module backend calls as Kotlin Flows, each delegating to a service obtained
 * from PersonalServicesFactory. Three routes are used: flow blocks that call callApi on this
 * object through instance, flow blocks that call callApi on a separate private BaseClient, and
 * NetServiceCreator.requestAsFlow blocks that go through requestWrap, which calls callApi on this
 * object. In each route the service returns a BaseResp<T>, and callApi must yield the bare T,
 * since that value is what gets emitted. Arguments are captured in the lambdas and handed to the
 * service unchanged, except the avatar string, which is first wrapped in a map.
 */
package com.quavano.personal.api

import com.quavano.model.im.req.PushReq
import com.quavano.model.personal.RecruitsVo
import com.quavano.model.personal.SystemDictVO
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.quavano.model.contact.entity.req.UpdateExternalShowStatusReq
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
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.body.EnterpriseInfoBody
import com.quavano.model.personal.body.EnterpriseListBody
import com.quavano.module.net.retrofit.NetServiceCreator
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Personal模块的网络请求管理器类
 * 通过 [NetServiceCreator.requestAsFlow] + [requestWrap] 发起请求，并返回 Flow。
 * Each method returns a cold flow that sends its request only when collected, again on every
 * collection, and emits one value.
 */
object PersonalApiManager : BaseClient() {
    /**
     * Returns the object itself, so callers holding only a BaseClient reference reach the same
     * singleton.
     */
    val client: BaseClient get() = this
    /**
     * Alias for this, so PersonalApiManager.instance.callApi below is the same call as a plain
     * callApi on this object.
     */
    val instance: PersonalApiManager get() = this

    /**
     * A second BaseClient, distinct from the object itself; logOffAccount, getSysDict, invite and
     * getRecruitsInfo call callApi on it, so whatever per-instance state BaseClient keeps is not
     * shared with the other methods.
     */
    private val baseClient = BaseClient()

    /** Sends the request and emits its data; any code but 200 ends the flow with the exception. */
    private suspend fun <T> FlowCollector<T>.requestWrap(action: suspend () -> BaseResp<T>) = emit(callApi(action))

    // ========== 认证相关 ==========

    // 获取个人信息
    fun getPersonalInfo(): Flow<PersonalInfoVO> = flow {
        // Built with the flow builder rather than NetServiceCreator.requestAsFlow, so it does not
        // pass through requestWrap.
        emit(PersonalApiManager.instance.callApi { requestPersonalInfo() })
    }

    /**
     * Returns the raw BaseResp; unwrapping to PersonalInfoVO happens in callApi at the caller.
     */
    private suspend fun requestPersonalInfo(): BaseResp<PersonalInfoVO> {
        return PersonalServicesFactory.instance.getCommApiService().getPersonalInfo()
    }

    // 获取用户权限信息 (getEmployeeByEmployeeId)
    //通过员工id查询员工数据
    fun getEmployeeByEmployeeId():Flow<EmployeeByEmployeeIdVO>{
        return flow {
            emit(PersonalApiManager.instance.callApi { PersonalServicesFactory.instance.getCommApiService().getEmployeeByEmployeeId() })
        }
    }

    // 获取My信息 (getMyEntTenantInfo)
    fun getMyEntTenantInfo(tenantId: String): Flow<Tenant> = flow {
        // tenantId is captured by the lambda, so every collection requests the same tenant.
        emit(PersonalApiManager.instance.callApi { requestTenantInfo(tenantId) })
    }

    /**
     * Raw BaseResp is returned; callApi in getMyEntTenantInfo turns it into the emitted Tenant.
     */
    private suspend fun requestTenantInfo(tenantId: String): BaseResp<Tenant> {
        return PersonalServicesFactory.instance.getCommApiService().getTenantInfo(tenantId)
    }

    // 注销账号
    fun logOffAccount(): Flow<Boolean> = flow {
        // Goes through baseClient, not this object, while still expecting the service result to
        // unwrap to a Boolean.
        emit(baseClient.callApi { PersonalServicesFactory.getCommApiService().logOffAccount() })
    }

    /**
     * 更新外部用户显示状态
     */
    fun updateExternalShowStatus(param: UpdateExternalShowStatusReq) = NetServiceCreator.requestAsFlow {
        // requestWrap resolves only because requestAsFlow hands its block a FlowCollector
        // receiver; the flow's element type is inferred from what updateExternalShowStatus
        // returns, as no return type is declared.
        requestWrap { PersonalServicesFactory.getCommApiService().updateExternalShowStatus(param) }
    }

    /**
     * 修改个人头像
     * @param param BodyParams 包含 avatarUrl
     */
    fun modifyPersonalAvatar(param: String) = NetServiceCreator.requestAsFlow {
        // The string is sent as a one-entry map, so param "x" becomes {"avatarUrl": "x"}; the key
        // must match what the service expects.
        requestWrap {
            PersonalServicesFactory.getCommApiService().modifyPersonalAvatar(
            mapOf("avatarUrl" to param)
        )
        }
    }

    // ========== 通用相关 ==========

    // 获取系统字典
    // @param type 字典类型
    fun getSysDict(type: String): Flow<List<SystemDictVO>> = flow {
        // Like logOffAccount, this goes through baseClient; the type argument is forwarded
        // unchanged.
        emit(baseClient.callApi { PersonalServicesFactory.getCommApiService().getSysDict(type) })
    }

    // 获取枚举信息
    // @param name 枚举名称
    internal fun getEnumInfo(name: String): Flow<EnumInfoVO> {
        return flow {
            // Internal visibility keeps this and the other internal fetches callable only within
            // the module.
            emit(PersonalApiManager.instance.callApi {
                PersonalServicesFactory.instance.getCommApiService().getEnumInfo(name)
            })
        }
    }

    // ========== 应用相关 ==========

    // 获取app功能动态开关
    //获取app各功能入口的显示/隐藏开关值
    fun getAppFuncSwitch(funcName: String):Flow<Boolean>{
        return flow {
            // funcName is passed as is; the emitted Boolean is the switch value for that one name.
            emit(PersonalApiManager.instance.callApi { PersonalServicesFactory.instance.getCommApiService().getAppFuncSwitch(funcName) })
        }
    }

    // ========== 推荐和关于相关 ==========

    // 邀请
    fun invite(): Flow<Boolean> = flow {
        // Another baseClient route; invite takes no arguments, so every collection sends the
        // identical request.
        emit(baseClient.callApi { PersonalServicesFactory.getCommApiService().invite() })
    }

    // 获取ICP备案信息
    internal fun getICP(): Flow<IcpResp> {
        return flow {
            emit(PersonalApiManager.instance.callApi {
                PersonalServicesFactory.instance.getCommApiService().getICP()
            })
        }
    }

    // ========== 新企业认证相关 ==========

    // 获取经过认证的企业列表
    fun getEnterpriseCertifiedList(body: EnterpriseListBody):Flow<EnterpriseCertifiedVO>{
        return flow {
            // The body is captured once at call time, so later changes to the same
            // EnterpriseListBody object are seen by any collection that runs after them.
            emit(PersonalApiManager.instance.callApi { PersonalServicesFactory.instance.getCommApiService().getEnterpriseCertifiedList(body) })
        }
    }

    // 获取企业信息列表(分页查询)
    //获取企业简介
    fun getEnterpriseInfo(body: EnterpriseInfoBody):Flow<List<EnterpriseInfoVO>>{
        return flow {
            // One emission per collection; callApi failures surface at collect, not at this call.
            emit(PersonalApiManager.instance.callApi { PersonalServicesFactory.instance.getCommApiService().getEnterpriseInfo(body) })
        }
    }

    // 根据ID获取企业信息
    internal fun getEnterpriseInfoById(id: String): Flow<EnterpriseDetailInfoVO> {
        return flow {
            // id is forwarded unchanged; an empty string is not filtered out here.
            emit(PersonalApiManager.instance.callApi {
                PersonalServicesFactory.instance.getCommApiService().getEnterpriseInfoById(id)
            })
        }
    }

    // ========== 新个人信息相关 ==========

    // 获取个人基础信息
    fun getNewPersonInfo(personId: String): Flow<NewPersonInfoVO> = flow {
        // callApi turns the BaseResp wrapper into the bare value, which is emitted once per
        // collection.
        emit(PersonalApiManager.instance.callApi { requestNewPersonInfo(personId) })
    }

    /**
     * Helper kept private; only getNewPersonInfo reaches it.
     */
    private suspend fun requestNewPersonInfo(personId: String): BaseResp<NewPersonInfoVO> {
        return PersonalServicesFactory.instance.getCommApiService().getNewPersonInfo(personId)
    }

    // 获取个人统计数量(主页)
    fun getPersonAllCount(personId: String): Flow<PersonAllCountVO> = flow {
        emit(PersonalApiManager.instance.callApi { requestPersonAllCount(personId) })
    }

    /**
     * Helper kept private; only getPersonAllCount reaches it.
     */
    private suspend fun requestPersonAllCount(personId: String): BaseResp<PersonAllCountVO> {
        return PersonalServicesFactory.instance.getCommApiService().getPersonAllCount(personId)
    }

    // 获取我想即用信息列表
    internal fun getMyContact(): Flow<MyContactResp> {
        return flow {
            // No arguments, so the result depends only on whatever identity the service call
            // carries.
            emit(PersonalApiManager.instance.callApi {
                PersonalServicesFactory.instance.getCommApiService().getMyContact()
            })
        }
    }

    // ========== 教育经历相关 ==========

    // 获取教育经历列表
    //获得教育背景列表
    fun getEducation(personId: String):Flow<List<EducationVo>>{
        return flow {
            // Emits one list per collection; anything callApi throws reaches the collector.
            emit(PersonalApiManager.instance.callApi { PersonalServicesFactory.instance.getCommApiService().getEducation(personId) })
        }
    }

    // ========== 设置党员/积极分子信息 ==========

    /**
     * 更新新个人基础信息
     */
    fun updateNewPersonInfo(body: NewPersonInfoVO) = NetServiceCreator.requestAsFlow {
        // Takes the same NewPersonInfoVO type that getNewPersonInfo emits, so a fetched value can
        // be edited and sent back whole.
        requestWrap { PersonalServicesFactory.getCommApiService().updateNewPersonInfo(body) }
    }

    // ========== 删除教育经历 ==========

    /**
     * 删除教育经历
     */
    fun deleteEducation(id: String) = NetServiceCreator.requestAsFlow {
        // id is the only input; the element type comes from deleteEducation's BaseResp through
        // requestWrap.
        requestWrap { PersonalServicesFactory.getCommApiService().deleteEducation(id) }
    }

    fun getRecruitsInfo(enterpriseId :String): Flow<RecruitsVo> = flow {
        // Uses baseClient like getSysDict; enterpriseId is forwarded unchanged.
        emit(baseClient.callApi { PersonalServicesFactory.getCommApiService().getRecruitsInfo(enterpriseId) })
    }

    // 获取接收推送值
    fun getPush(param: PushReq): Flow<Boolean> = flow {
        // Emits a Boolean for a PushReq, the same request type openPush and downPush take.
        emit(PersonalApiManager.instance.callApi { requestPush(param) })
    }

    /**
     * Helper kept private; only getPush reaches it.
     */
    private suspend fun requestPush(pushReq: PushReq): BaseResp<Boolean> {
        return PersonalServicesFactory.instance.getCommApiService().getPush(pushReq)
    }

    /**
     * 开启推送通知
     */
    fun openPush(param: PushReq) = NetServiceCreator.requestAsFlow {
        // Routed through requestAsFlow and requestWrap, unlike getPush, which uses the flow
        // builder.
        requestWrap { PersonalServicesFactory.getCommApiService().openPush(param) }
    }

    /**
     * 关闭推送通知
     */
    fun downPush(param: PushReq) = NetServiceCreator.requestAsFlow {
        // Same path as openPush with the same PushReq type; only the service method differs.
        requestWrap { PersonalServicesFactory.getCommApiService().downPush(param) }
    }

    fun getAllCount(enterpriseId: String) = NetServiceCreator.requestAsFlow {
        // The element type is inferred from the service's getAllCount result via requestWrap, not
        // declared here.
        requestWrap { PersonalServicesFactory.getCommApiService().getAllCount(enterpriseId) }
    }

    /**
     * 传入头像地址更新企业头像
     */
    fun upEntAvatar(enterpriseId:String,avatarUrl:String) =
        NetServiceCreator.requestAsFlow {
            // Both arguments are Strings passed by position, so swapping enterpriseId and
            // avatarUrl would still compile.
            requestWrap { PersonalServicesFactory.getCommApiService().upEntAvatar(enterpriseId,avatarUrl) }
        }
}
