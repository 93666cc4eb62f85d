package com.quavano.oa.api

import com.quavano.model.oa.body.SignInEnterpriseBody
import com.quavano.model.oa.dto.SignInEnterpriseListVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**获取外勤目标企业列表接口流*/
fun getEnterprise(enterpriseBody: SignInEnterpriseBody):Flow<SignInEnterpriseListVo> = flow {
    // If requestData throws, nothing is emitted; the exception reaches the collector.
    emit(OaApiManager.instance.requestData {
        ApiServicesFactory.instance.getOaApiService().pageBusinessTargets(enterpriseBody)
    })
}
