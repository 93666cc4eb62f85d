package com.quavano.model.im.resp

/**
 * 名片信息
 */
data class ImCardInfoResp(
    val appContentUrl: String? = null, //app端跳转url承建层
    val footerLeft: String? = null, //卡片底部文字
    val footerRight: String? = null, //卡片底部文字
    val imageUrl: String? = null, //图片地址
    val isSwitchTenant: Boolean? = false, //切换的租户是否为当前租户 true切换的就是当前租户 false不是当前租户 true显示邀请按钮
    val pcContentUrl: String? = null, //pc端跳转url承建层
    val tenantId: String? = null, //租户id
    val subTitle: String? = null, //卡片副标题
    val title: String? = null //卡片标题
)
