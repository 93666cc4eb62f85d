package com.quavano.share.model

/**
 * 网页分享信息
 * @property content 分享内容
 * @property title 分享标题
 * @property url 引流链接地址
 * @property imageUrl 分享图片地址
 * @property userName 友盟或微信小程序 userName
 * @property path 微信小程序跳转链接(路径)
 * @property type 微信小程序类型
 * @property ossUrl 转发图片或友盟图标地址
 * @property jsonContent 卡片信息
 *
 */
data class WebShareInfo(
    val shareType: List<Int>?,
    val pageType: Int,
    val title: String,
    val content: String,
    val url: String,
    val imageUrl: String?,
    val base64Image: String?,
    val userName: String?,
    val path: String?,
    val type: Int?,
    val ossUrl: String?,
    val jsonContent: WebJsonContent? = null
)
