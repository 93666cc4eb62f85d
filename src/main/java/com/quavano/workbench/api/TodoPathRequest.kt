package com.quavano.workbench.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 工作台应用的待办，获取待办详情路由
 * @param url 待办地址
 * @return 工作台应用的待办详情路由
 */
 internal suspend fun todoPathRequest(url: String): BaseResp<String> =
    ApiServiceFactory.instance
        .getWorkBenchApiService()
        .getTodoPath(url)
