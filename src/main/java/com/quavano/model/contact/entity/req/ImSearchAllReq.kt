package com.quavano.model.contact.entity.req

import java.util.ArrayList

/**
 * 综合搜索请求实体类
 */
data class ImSearchAllReq(
	var keywords: String?,
	var searchHomeEnumList: ArrayList<String>?,
	var page: Int?,
	var size: Int?
)
