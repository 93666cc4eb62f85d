package com.quavano.model.contact.entity.resp

import java.util.ArrayList

/**
 * 手机好友批量查询
 */
data class MobileFriendPageResp(
    val phoneFriendshipRespList: ArrayList<MobileFriendResp>
)
