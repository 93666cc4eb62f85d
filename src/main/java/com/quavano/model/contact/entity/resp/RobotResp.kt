/*
 * Holds one robot entry from a response. Every field is nullable and defaults to null, so a
 * payload that lacks fields still builds.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only isMore and lables are var, so they can change after construction; isMore starts as false,
 * not null.
 */
data class RobotResp(
    val avatarUrl: String? = null,
    val createName: String? = null,
    val created: String? = null,
    val desc: String? = null,
    val id: String? = null,
    val imUserId: String? = null,      // im.user id
    val isAtGroup: Boolean? = null,
    val name: String? = null,
    val source: String? = null,
    val status: Boolean? = null,
    var isMore: Boolean? = false,
    val type: String? = null,
    var lables: List<String>? = null,
)
