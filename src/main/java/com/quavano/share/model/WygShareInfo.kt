package com.quavano.share.model

/**
 * 分享的数据
 */
data class WygShareInfo(
    //pageType 分享场景
    val pageType: Int? = 0,
    val title: String? = "",
    val content: String? = "",
    val url: String? = "",
    var imageUrl: String? = "",  //一般是拼接图片如头像 ，二维码等小图片的地址
    val base64Image: String? = "",
    //字段只有微信小程序的时候才需要给值
    // 小程序
    val userName: String? = "",  //原始ID
    val path: String? = "",  //小程序页面路径
    val type: Int? = 0, //小程序分享的类型 0正式版，1测试版，2体验版
    val ossUrl: String? = "",
)
