package com.quavano.model.circle.entity.req

/**
 * publishStyle and visibleType are plain Ints with no range check, so only the values listed in
 * their comments carry meaning. Only the last five fields have defaults and may be left out.
 */
data class SendTrendReq(
        /** 网络附件 */
        var annexInfo: TrendAttachment?,
        /** @企业 列表 */
        var atCompanyList: MutableList<AtTrendReq>?,
        /** @个人 列表 */
        var atUserList: MutableList<AtTrendReq>?,
        /** 文本 */
        var content: String?,
        /** 微应用封面网络地址。字符串，如果不需要说明不传就行 */
        val cover: String?,
        /** special不传，public传公开标签，参数(+头像+标签名称)封装成 AtTrendReq 塞到atUserList，组织内@成员（仅组织成员可见） atCompanyList */
        /** 公开标签 */
        var ideaUrlArray: MutableList<String>?,
        /** 0图文 1视频 2分享 */
        var publishStyle: Int,
        /** 分享到部落圈列表 */
        var shareChatGroupList: MutableList<String>?,
        /** 是否对组织可见 1全部可见 2仅组织成员可见 */
        var visibleType: Int,
        /** 用户id */
        var userId: String? = null,
        /** 超链接 */
        var hyperLinkInfo: HyperLinkInfoReq? = null,
        /** 目标用户id */
        var sendToOfficialUserId: String? = null,
        /** 视频信息列表 */
        var videoInfos: MutableList<VideoInfo>? = null,
        /** 定位信息 */
        var location: Location? = null,
)
