/*
 * Holds the details of one chat group as a plain data object, with no behaviour beyond what a
 * Kotlin data class generates.
 */
package com.quavano.model.im.resp

/**
 * Every property defaults to null except total, which defaults to 0, so callers can pass any
 * subset by name. Only isNotice and isTop are var and can change after construction. Because they
 * take part in equals and hashCode, changing them changes both results.
 */
data class ImChatGroupDetailResp(
    val avatar : String? = null,
    val createType : String? = null,
    val deptId : Long? = null,
    val deptPath : String? = null,
    val desc : String? = null,
    val groupAttr : String? = null,
    val groupBelong : String? = null,
    val groupType : String? = null,
    val imGroupId : Long? = null,
    val isAdminConfirm : Boolean? = null,
    val isAllSilence : Boolean? = null,
    val isAtAll : Boolean? = null,
    val isJoin : Boolean? = null,
    val isModifyName : Boolean? = null,
    val isOrdinaryInvent : Boolean? = null,
    val isPrivate : Boolean? = null,
    val name : String? = null,
    val notice : String? = null,
    val ownerId : Long? = null,
    var isNotice : Boolean? = null,
    var isTop : Boolean? = null,
    val status : String? = null,
    val tenantId : String? = null,
    val tenantAvatar : String? = null,
    val total : Long = 0,
    val projectPhase : String? = null,
    val source : String? = null,
    val industryName : String? = null,
    val location : String? = null,
    val tenantName : String? = null,
    val groupAllLabels: List<String>? = null,
    val isForbiddenPrivateChat : Boolean? = null,
    val forbiddenEnumList : List<String>? = null,

    val descIsTop: Boolean? = null,//是否置顶 描述
    val descId: String? = null   //描述ID
)
