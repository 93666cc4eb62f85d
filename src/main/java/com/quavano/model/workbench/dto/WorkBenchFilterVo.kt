package com.quavano.model.workbench.dto

//首页-筛选
data class WorkBenchFilterVo(
    val id:String,
    val parentId:String,
    val label:String,
    val orderNum:Int?,
    val children:List<FilterVo>?,
    var isSelect:Boolean = false
)
