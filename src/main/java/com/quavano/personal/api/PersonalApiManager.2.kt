package com.quavano.personal.api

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
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator

/**
 * Personal模块的网络请求管理器类
 * 通过 [NetServiceCreator.requestAsFlow] + [requestWrap] 发起请求，并返回 Flow。
 */
object PersonalApiManager : BaseClient() {
    val client: BaseClient get() = this
    val instance: PersonalApiManager get() = this

    // ========== 认证相关 ==========

    /**
     * 获取个人信息
     */
    fun getPersonalInfo() = NetServiceCreator.requestAsFlow {
        // Every method here looks up its service inside the lambda. The lookup happens only when
        // requestAsFlow runs the block, not when the method itself is called.
        requestWrap { PersonalServicesFactory.getCommApiService().getPersonalInfo() }
    }

    /**
     * 获取用户权限信息 (getEmployeeByEmployeeId)
     */
    fun getEmployeeByEmployeeId() = NetServiceCreator.requestAsFlow {
        // No id is passed here, so which employee is returned is decided by the service call
        // itself.
        requestWrap { PersonalServicesFactory.getCommApiService().getEmployeeByEmployeeId() }
    }

    /**
     * 获取My信息 (getMyEntTenantInfo)
     */
    fun getMyEntTenantInfo(tenantId: String) = NetServiceCreator.requestAsFlow {
        // This call goes through the `api` accessor on `TenantApiService`, not the shared service
        // from `PersonalServicesFactory`. Tenant requests may therefore be set up differently from
        // the other calls here.
        requestWrap { TenantApiService::class.api.getMyEntTenantInfo(tenantId) }
    }

    /**
     * 注销账号
     */
    fun logOffAccount() = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().logOffAccount() }
    }

    /**
     * 更新外部用户显示状态
     */
    fun updateExternalShowStatus(param: UpdateExternalShowStatusReq) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().updateExternalShowStatus(param) }
    }

    /**
     * 修改个人头像
     * @param param BodyParams 包含 avatarUrl
     */
    fun modifyPersonalAvatar(param: String) = NetServiceCreator.requestAsFlow {
        requestWrap {
            // The bare URL string is wrapped as a one-entry map, {"avatarUrl": param}. The map key
            // must match the body field the service reads, so renaming it changes the request.
            PersonalServicesFactory.getCommApiService().modifyPersonalAvatar(
            mapOf("avatarUrl" to param)
        )
        }
    }

    // ========== 通用相关 ==========

    /**
     * 获取系统字典
     * @param type 字典类型
     */
    fun getSysDict(type: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getSysDict(type) }
    }

    /**
     * 获取枚举信息
     * @param name 枚举名称
     */
    fun getEnumInfo(name: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getEnumInfo(name) }
    }

    // ========== 应用相关 ==========

    /**
     * 获取app功能动态开关
     */
    fun getAppFuncSwitch(funcName:String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getAppFuncSwitch(funcName) }
    }

    // ========== 推荐和关于相关 ==========

    /**
     * 邀请
     */
    fun invite() = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().invite() }
    }

    /**
     * 获取ICP备案信息
     */
    fun getICP() = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getICP() }
    }

    // ========== 新企业认证相关 ==========

    /**
     * 获取经过认证的企业列表
     */
    fun getEnterpriseCertifiedList(body: EnterpriseListBody) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getEnterpriseCertifiedList(body) }
    }

    /**
     * 获取企业信息列表(分页查询)
     */
    fun getEnterpriseInfo(body: EnterpriseInfoBody) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getEnterpriseInfo(body) }
    }

    /**
     * 根据ID获取企业信息
     */
    fun getEnterpriseInfoById(id: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getEnterpriseInfoById(id) }
    }

    // ========== 新个人信息相关 ==========

    /**
     * 获取个人基础信息
     */
    fun getNewPersonInfo(personId: String) =NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getNewPersonInfo(personId) }
    }

    /**
     * 获取个人统计数量(主页)
     */
    fun getPersonAllCount(personId: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getPersonAllCount(personId) }
    }

    /**
     * 获取我想即用信息列表
     */
    fun getMyContact() = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getMyContact() }
    }

    // ========== 教育经历相关 ==========

    /**
     * 获取教育经历列表
     */
    fun getEducation(personId: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getEducation(personId) }
    }

    // ========== 设置党员/积极分子信息 ==========

    /**
     * 更新新个人基础信息
     */
    fun updateNewPersonInfo(body: NewPersonInfoVO) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().updateNewPersonInfo(body) }
    }

    // ========== 删除教育经历 ==========

    /**
     * 删除教育经历
     */
    fun deleteEducation(id: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().deleteEducation(id) }
    }

    /**
     * Recruitment info is looked up by enterpriseId, not by a person id.
     */
    fun getRecruitsInfo(enterpriseId: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getRecruitsInfo(enterpriseId) }
    }

    /**
     * 获取接收推送值
     */
    fun getPush(param: PushReq) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getPush(param) }
    }

    /**
     * 开启推送通知
     */
    fun openPush(param: PushReq) = NetServiceCreator.requestAsFlow {
        // openPush, downPush and getPush all take the same PushReq type. Which operation happens
        // is chosen by the method called, not by anything in the request.
        requestWrap { PersonalServicesFactory.getCommApiService().openPush(param) }
    }

    /**
     * 关闭推送通知
     */
    fun downPush(param: PushReq) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().downPush(param) }
    }

    /**
     * This count is keyed by enterpriseId. The personal home-page counts come from
     * getPersonAllCount, which takes a personId instead.
     */
    fun getAllCount(enterpriseId: String) = NetServiceCreator.requestAsFlow {
        requestWrap { PersonalServicesFactory.getCommApiService().getAllCount(enterpriseId) }
    }

    /**
     * 传入头像地址更新企业头像
     */
    fun upEntAvatar(enterpriseId:String,avatarUrl:String) =
        NetServiceCreator.requestAsFlow {
            // Both arguments are Strings passed by position, so swapping enterpriseId and
            // avatarUrl still compiles but sends each value in the other's place.
            requestWrap { PersonalServicesFactory.getCommApiService().upEntAvatar(enterpriseId,avatarUrl) }
        }
}
