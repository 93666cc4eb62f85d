package com.quavano.model.im.model

/**
 * Every field defaults, so partial location payloads still build; coordinates stay strings and
 * source falls back to 1.
 */
data class WsMsgLocationModel(
    // 经度
    val longitude  :String? = null,
    // 纬度
    val latitude  :String? = null ,
    // 内容来源
    val source :Int?=1,
    //图片
    val fileId  :String? = null,
    //图片url
    val imageUrl :String? =null,
    //位置简称
    val simpleAddress :String? =null,
    //位置详细名称
    val detailedAddress :String?=null,
)
