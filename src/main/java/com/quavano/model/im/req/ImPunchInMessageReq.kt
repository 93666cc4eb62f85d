package com.quavano.model.im.req

import java.util.ArrayList

/**
 * IM上报被点击过的打卡消息保存记录 (消息详情)
 */
data class ImPunchInMessageReq(
    val content: String,
    val created: String?,
    val picUrlList: ArrayList<String>?=arrayListOf(),
    val position: ArrayList<String>,
    val positionName: String?
)
