package com.quavano.model.contact.entity.req

/**
 * 查询联系人是否好友请求实体类
 * 用于传递查询联系人好友关系所需的参数
 */
data class ImGetIsFriendReq(
	/** 渠道标识 */
	val channel: String,
	/** 好友ID */
	val friendId: String,
	/** IM群组ID，可为空 */
	val imGroupId: String?,
	/** IM用户ID */
	val imUserId: String
)
