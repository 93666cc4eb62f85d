package com.quavano.model.contact.entity.req

/**
 * 系统联系人相关请求
 */

data class GroupReq(
	//群组类型
	var groupTypeE:String?,
	//群组名称
	var name:String?,
	//用户imID
	var imUserId:String?,
	//搜索关键字
	var keyword:String?,
	//页码
	var page:Int,
	//每页数量
	var size:Int,
	//排除系统默认群组
	var excludeSystem:Boolean?=null,
	//排序字段
	var groupSortEnum:String?=null,
	//排序方式
	var sortTypeEnum:String?=null
)
