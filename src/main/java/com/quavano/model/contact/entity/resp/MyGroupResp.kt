package com.quavano.model.contact.entity.resp

/**
 * select is mutable and defaults to false. Being a constructor property, it takes part in equals
 * and hashCode, so toggling it changes equality.
 */
data class MyGroupResp(
    val avatar: String?,//头像
    val avatarUrl: String?,//头像
    val bizId: String?,//组织或者项目id
    val bizSource: String?,//项目或者组织
    val chatType: String,
    val createType: String,//创建类型
    val groupAttr: String?,
    val groupType: String,//群类型
    val imGroupId: String,//群id
    val name: String?,//群名称
    val desc: String?,//群desc
    val ownerId: String,//群主
    val tenantId: String,//tenantId
    val total: Int,//群人数
    var select: Boolean=false//是否 选中
){

}
