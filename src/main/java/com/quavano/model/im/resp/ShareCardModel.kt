/*
 * Carries a shared card's business type and id, recipient, publish time, text, pictures and JSON
 * parameters; every field is nullable.
 */
package com.quavano.model.im.resp

data class ShareCardModel(
    // 标识当前卡片所属bizType
    val bizType: String?,
    // 当前卡片publish接受人员姓名
    val publishUserName: String?,
    // 当前卡片publish接受人员的bpUserId
    val publishBpUserId: String?,
    // 当前卡片publish时间
    val publishDate: Long?,
    // 当前卡片的文案内容
    val content: String?,
    // 当前卡片的图片
    val picUrlList: List<String>?,
    // 当前卡片的业务id
    val bizId: String?,
    // 当前卡片的json格式的业务参数
    val jsonParam: String?
)
