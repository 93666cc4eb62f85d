package com.quavano.model.contact.entity.req

import com.quavano.model.circle.entity.req.VideoInfo

/**
 * 分享卡片/动态的内容，转为 JSON 后随分享消息发出
 * @param id 分享对象 id
 * @param type 类型
 * @param appJumpUrl 网页URL
 * @param title 标题
 * @param imGroupIdList 分享到的群
 * @param imUserIdList 分享到的用户
 * @param jsonParam 跳转参数
 * @param ideaUrlList 图标/封面地址
 * @param userId 发布者 id
 * @param time 时间（毫秒字符串）
 * @param userName 发布者名称
 * @param subTitle 副标题
 * @param videoInfo 视频信息
 */
data class ShareTrendReq(
    var id: String?,
    var type: String?,
    var appJumpUrl: String?,
    var title: String?,
    var imGroupIdList: List<String>?,
    var imUserIdList: List<String>?,
    var jsonParam: JsonParam?,
    var ideaUrlList: List<String>?,
    var userId: String?,
    var time: String?,
    var userName: String?,
    var subTitle: String?,
    var videoInfo: VideoInfo? = null
)
