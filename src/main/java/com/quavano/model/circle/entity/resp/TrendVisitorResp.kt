package com.quavano.model.circle.entity.resp

/**
 * 访客列表；nextOffset 为下一页的偏移量
 */
data class TrendVisitorResp(val list: List<SocialUserRespList>?, val nextOffset: String?)
