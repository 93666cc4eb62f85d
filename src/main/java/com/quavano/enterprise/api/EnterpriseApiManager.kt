/*
 * Exposes enterprise and tenant server calls as Flows. Each method passes a block to
 * NetServiceCreator.createFlow; inside it, executeRequest from BaseClient wraps a single call on
 * ApiServicesFactory.entApiService, and the block emits that result once. The object keeps no
 * state of its own, so its methods can be called in any order.
 */
package com.quavano.enterprise.api

import com.quavano.model.enterprise.body.AddEnterpriseReq
import com.quavano.model.enterprise.body.CreateEnterpriseReq
import com.quavano.model.enterprise.body.InviteRegisterReq
import com.quavano.model.enterprise.body.SearchEnterpriseReq
import com.quavano.model.enterprise.body.WeixinReq
import com.quavano.model.enterprise.dto.InviteRegisterResp
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.login.dto.SearchEnterpriseResp
import com.quavano.model.personal.Tenant
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import kotlinx.coroutines.flow.Flow

/**
 * A Kotlin object, so every caller shares this one instance and its inherited BaseClient behavior.
 */
object EnterpriseApiManager : BaseClient() {
    /**
     * Returns the object itself, for callers that prefer instance-style access.
     */
    val instance: EnterpriseApiManager get() = this

    fun pageAllEnterprise(searchEnterpriseReq: SearchEnterpriseReq): Flow<SearchEnterpriseResp?> {
        return NetServiceCreator.createFlow {
            // The request body goes to the service unchanged; the emitted value is nullable, so
            // collectors must handle null.
            emit(executeRequest { ApiServicesFactory.entApiService.pageAllEnterprise(searchEnterpriseReq) })
        }
    }

    fun acquirePresentTenantInfo(): Flow<Tenant?> {
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.getPresentTenantInfo() })
        }
    }

    /**
     * 加入新企业
     */
    fun addEnterprise(addEnterpriseReq: AddEnterpriseReq): Flow<String?> {
        // Same pattern as the others: one executeRequest call, one emit, with a String? result.
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.addEnterprise(addEnterpriseReq) })
        }
    }

    /**
     * 创建企业保存
     */
    fun createEnterprise(createEnterpriseReq: CreateEnterpriseReq): Flow<Boolean?> {
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.createEnterprise(createEnterpriseReq) })
        }
    }

    /**
     * 获取企业列表
     */
    fun acquireTenantList(): Flow<List<Tenant>?> {
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.acquireTenantList() })
        }
    }

    /**
     * 获取加盟协会数据
     */
    fun appAcquireTenantFranchiseList(): Flow<List<Tenant>?> {
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.appAcquireTenantFranchiseList() })
        }
    }

    /**
     * 切换企业
     */
    fun switchTenant(tenantId: String): Flow<Boolean?> {
        // Takes the same tenantId as switchTenantResult, but neither method calls the other; any
        // ordering between them is left to callers.
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.switchTenant(tenantId) })
        }
    }

    /**
     * 切换企业结果
     */
    fun switchTenantResult(tenantId: String): Flow<Boolean?> {
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.switchTenantResult(tenantId) })
        }
    }

    /**
     * 校验微信
     */
    fun checkWeixin(req: WeixinReq): Flow<String?> {
        // The WeixinReq is forwarded as given; no checks happen here before the call.
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.checkWeixin(req) })
        }
    }

    /**
     * 邀请注册
     */
    fun inviteRegister(inviteRegisterReq: InviteRegisterReq): Flow<InviteRegisterResp?> {
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.inviteRegister(inviteRegisterReq) })
        }
    }

    /**
     * 查询文件地址转换信息
     */
    fun getChangeFilePath(): Flow<ChangePathResp?> {
        // Takes no arguments, unlike most calls here, and emits a nullable ChangePathResp.
        return NetServiceCreator.createFlow {
            emit(executeRequest { ApiServicesFactory.entApiService.getChangeFilePath() })
        }
    }
}
