/*
 * Describes one group in a listing, where every text field is optional and defaults to null.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only total has to be supplied; select starts false and is the only field that can change after
 * construction.
 */
data class MyGroupNewResp (
    val avatar: String? = null,
    val avatarUrl: String? = null,
	val bizId: String? = null,
	val bizSource: String? = null,
	val chatType: String? = null,
	val createType: String? = null,
	val groupAttr: String? = null,
	val desc: String? = null,
	val groupType: String? = null,
	val imGroupId: String? = null,
	val name: String? = null,
	val ownerId: String? = null,
	val tenantId: String? = null,
    val total: Int,
    var select: Boolean = false,
)
