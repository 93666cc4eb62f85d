package com.quavano.model.workbench.dto

//首页-快捷入口（常用功能）
data class WorkBenchCommonResp(
    val id:Long? = null,//主键Id
    val bossConfigId:Long? = null,//老板id
    val menuCode:String? = null,//code
    val name:String? = null,//名称
    val iconUrl:String? = null,//iconUrl
    val sortNum:Int? = null,//排序
    val pagePath:String? = null,//routeName
    val appPath:String? = null,
    val menuName:String? = null,
    var select: Boolean? = false
)
