/*
 * Holds an app name, product name and permission data, all optional.
 */
package com.quavano.model.workbench.dto

data class WorkBenchMenuChildVo(
    //应用
    val appName:String? = null,
    //权限
    val currentAuthResp: CurrentAuthResp? = null,
    //产品
    val productName:String? = null,
)
