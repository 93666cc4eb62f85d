/*
 * All nine nullable properties lack defaults, so every constructor call must pass each one.
 */
package com.quavano.model.contact.entity.resp

data class BelongTenants(
	val avatar: String?,
	val channel: String?,
	val checked: Boolean?,
	val kind: String?,
	val phone: String?,
	val post: String?,
	val tenantId: String?,
	val tenantName: String?,
	val userName: String?
)
