/*
 * Holds one trend item as a parcelable value object; every property is nullable, so a partly
 * filled response still builds an instance. Only annexInfo has no default, so each constructor
 * call must pass it explicitly, even as null. Counts, like/collect/shield/delete flags and
 * relationship are var, so holders can change them in place, while flags start as false rather
 * than null.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcelable
import com.quavano.model.circle.entity.req.Location
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.req.VideoInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so any new field must go there, and every
 * nested property type must itself be parcelable.
 */
@Parcelize
data class TrendResp(
    val atCompanyList : List<AtTrendResp>? = null,
    val atUserList:List<AtTrendResp>? = null,
    val attentionStatus: AttentionStatusResp? = null,
    val avatarUrl:String? = null,
    var collectTotal:Int? = null,
    var commentTotal:Int? = null,
    val content:String? = null,
    val cover:String? = null,
    val created:String? = null,
    val collectTime:String? = null,//最新的收藏时间
    val id:String? = null,
    val newIdeaUrlList: List<String>? = null,
    var isCollection:Boolean? = false,
    var isLike:Boolean? = false,
    var likeTotal:Int? = null,
    val publishStyle:String? = null, //	发表到
    var relationship: Int? = null,
    val shareTotal:String? = null,
    var isShielded:Boolean? = false,
    val title:String? = null,
    val userId:String? = null,
    val userName:String? = null,
    val visibleType:Int? = null, //可见类型
    var notLike:Boolean? = false, //是否点“不喜欢”
    var notCollect:Boolean? = false, //是否不再收藏
    var isDelete:Boolean? = false,
    //额外附加属性
    var annexInfo: TrendAttachment?,
    var hyperLinkInfo:HyperLinkInfoResp? = null,
    var userTypeE : String? = null,
    var createName: String? = null,
    var resourceInfo: ResourceInfo? = null,
    var videoInfos: List<VideoInfo>? =null,
    var locationInfo: Location? =null//动态地理位置信息
) : Parcelable
