/*
 * Holder whose fields default to null except select, so callers may pass any named subset of
 * values.
 */
package com.quavano.model.workbench.dto

data class ApplyChildVo(val id: Long?=null, val menuCode: String?=null,
                        val menuName:String?=null,
                        val classifyId:Long?=null,val status:Boolean?=null,
                        val name:String?=null,val sortNum:Long?=null,
                        val type:String?=null,val iconUrl:String?=null,val pagePath:String?=null,
                        val appName:String?=null,
                        val appPath:String?=null,
                        val classifyName:String?=null,val modified:String?=null,
                        var select:Boolean?=false)
