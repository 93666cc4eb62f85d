/*
 * Carries paged group search input: optional keywords and existImGroupId, plus required page and
 * size.
 */
package com.quavano.model.contact.entity.req

data class GroupSearchReq(
	var keywords :String?=null,
	var existImGroupId:String?=null,
	var page:Int,
	var size:Int,
)
