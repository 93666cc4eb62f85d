/*
 * Models one friend entry: fixed identity and display fields plus optional labels,
 * group-membership and status details.
 */
package com.quavano.model.contact.entity.resp

/**
 * The caller must pass select; canSelect defaults to true and the two nested responses default to
 * null.
 */
data class MyFriendResp (
    val avatar : String,
    val imGroupId : String,
    val imUserId : String,
    val pinyin : String,
    val tenantName : String,
    val userName : String,
    var bpUserId: String,
    var select : Boolean, //自定义
    var canSelect : Boolean?= true,//全员展示 标识
    val labelList: List<String>?,
    val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
    val userStatusResp: UserStatusResp? = null
)
