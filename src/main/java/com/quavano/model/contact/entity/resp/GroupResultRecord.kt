/*
 * Describes one group within a result page; every text field and total default to null, so any of
 * them may be absent.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only select is mutable and non-null; it starts false and can be changed after the record is
 * built.
 */
data class GroupResultRecord(
        val avatar:String?=null,
        val avatarUrl:String?=null,
        val bizId:String?=null,
        val bizSource:String?=null,
        val chatType:String?=null,
        val createType:String?=null,
        val desc:String?=null,
        val groupAttr:String?=null,
        val groupType:String?=null,
        val imGroupId:String?=null,
        val name:String?=null,
        val ownerId:String?=null,
        val tenantId:String?=null,
        val total:Int?=null,
        var select:Boolean=false,
)
