/*
 * Exposes backend endpoints as flows. Each method hands NetServiceCreator.createFlow a block that
 * emits whatever callApi returns for one call on BaseServicesFactory.baseApiService. The object
 * keeps no state of its own. Each method's type argument to createFlow names the payload type that
 * call is expected to carry. Arguments are passed on unchanged.
 */
package com.quavano.module.net.api

import com.quavano.model.base.BaseEntVO
import com.quavano.model.common.BossSonMenuResp
import com.quavano.model.find.body.FoundReq
import com.quavano.model.find.body.IndustryReq
import com.quavano.model.find.body.ResourcesRemainReq
import com.quavano.model.find.dto.ConsultResp
import com.quavano.model.find.dto.FoundResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.find.dto.ResourcesRemainResp
import com.quavano.model.personal.Tenant
import com.quavano.model.qr.PCAuthReq
import com.quavano.model.qr.TrustResp
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import com.quavano.module.upgrade.AppVersionConfig

object BaseApiManager : BaseClient() {

    /**
     * The type argument is Any, so callers get an untyped payload and must not rely on any shape
     * for the switch result.
     */
    fun switchEnterprise(enterpriseId: String) = NetServiceCreator.createFlow<Any> {
        emit(callApi { BaseServicesFactory.baseApiService.switchEnterprise(enterpriseId) })
    }

    fun getEnterpriseList() = NetServiceCreator.createFlow<List<BaseEntVO>> {
        emit(callApi { BaseServicesFactory.baseApiService.getEnterpriseList() })
    }

    /**
     * Takes the same request and payload types as authPCLogin but calls appGetDeviceTrust rather
     * than appAuthTrust.
     */
    fun getDeviceTrust(req: PCAuthReq) = NetServiceCreator.createFlow<TrustResp> {
        emit(callApi { BaseServicesFactory.baseApiService.appGetDeviceTrust(req) })
    }

    fun getNewVersion() = NetServiceCreator.createFlow<AppVersionConfig> {
        emit(callApi { BaseServicesFactory.baseApiService.doCheckVersion() })
    }

    fun authPCLogin(req: PCAuthReq) = NetServiceCreator.createFlow<TrustResp> {
        emit(callApi { BaseServicesFactory.baseApiService.appAuthTrust(req) })
    }

    /**
     * The name is forwarded as given, with no trimming or empty check here.
     */
    fun appAcquireTenantFranchiseByName(name: String) = NetServiceCreator.createFlow<List<Tenant>> {
        emit(callApi { BaseServicesFactory.baseApiService.appAcquireTenantFranchiseByName(name) })
    }

    fun getSonMenuByCodeLog(codeLog: String) = NetServiceCreator.createFlow<BossSonMenuResp> {
        emit(callApi { BaseServicesFactory.baseApiService.getSonMenuByCodeLog(codeLog) })
    }

    fun foundList(req: FoundReq) = NetServiceCreator.createFlow<FoundResp>{
        emit(callApi { BaseServicesFactory.baseApiService.foundList(req) })
    }

    fun getIndustry(req: IndustryReq) = NetServiceCreator.createFlow<List<IndustryResp>>{
        emit(callApi { BaseServicesFactory.baseApiService.getIndustry(req) })
    }

    /**
     * The size is passed straight to the service, with no range check on this side.
     */
    fun getConsult(size: Int) = NetServiceCreator.createFlow<List<ConsultResp>>{
        emit(callApi { BaseServicesFactory.baseApiService.getConsult(size) })
    }

    fun getResourcesRemain(req: ResourcesRemainReq) = NetServiceCreator.createFlow<List<ResourcesRemainResp>> {
        emit(callApi { BaseServicesFactory.baseApiService.getResourcesRemain(req) })
    }
}
