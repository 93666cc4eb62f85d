/*
 * Carries call details; only channel is required, and type defaults to CallType.DEFAULT.
 */
package com.quavano.model.im.model

class CallEvent(
    val imGroupId: String?,
    val appId: String?,
    val createImUserId: String?,
    val channel: String,
    val channelName: String?,
    val createTime: String?,
    val type: CallType = CallType.DEFAULT
)
