package com.quavano.workbench.api

/**
 * Returns the raw service response; getWorkBenchTenant passes it through requestData.
 */
suspend fun getWorkBenchTenantRequest(itemCode: String) =
    ApiServiceFactory.instance.getWorkBenchApiService().getWorkBenchTenant(itemCode)
