/*
 * Every field has a default, so a share payload can be built empty; isVideo starts false.
 */
package com.quavano.model.contact.entity.req

data class ShareJson(
    var cardInfoList: MutableList<CardInfo>? = null,
    //资源列表
    var params: List<ImgAndVideoParam>? = null,
    var isVideo: Boolean? = false
)
