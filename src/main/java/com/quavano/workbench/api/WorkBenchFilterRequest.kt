package com.quavano.workbench.api

import com.quavano.model.workbench.dto.WorkBenchFilterVo
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取筛选项数据
 * @param itemCode   String 应用唯一标识
 * @param tenantId  String 租户id
 */
private suspend fun workBenchFilterRequest(
    itemCode: String,
    tenantId: String
): BaseResp<List<WorkBenchFilterVo>> =
    ApiServiceFactory.instance.getWorkBenchApiService().getWorkBenchFilter(
        itemCode,
        tenantId
    )

/**
 * 获取筛选项数据
 */
fun getWorkBenchFilter(itemCode: String, tenantId: String): Flow<List<WorkBenchFilterVo>> =
    flow { emit(WorkBenchApiManager.instance.requestData { workBenchFilterRequest(itemCode, tenantId) }) }
