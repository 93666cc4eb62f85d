/*
 * Parcelable icon entry that fastjson builds through the annotated constructor; every field except
 * title and iconUrl has a default.
 */
package com.quavano.model.workbench.dto

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONCreator
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties, so new fields must
 * be added there.
 */
@Parcelize
data class WygIconVo @JSONCreator constructor(
    val title: String?,
    val iconUrl:String?,
    var mark:String? = "",
    var mipmap: Int = 0,
    var isAdd:Int = 0,
    val path : String? = "",
    var index : Int = 0,
    var menuId : Int = 0,
    var select : Boolean? = false,
    val id : String? = null
): Parcelable
