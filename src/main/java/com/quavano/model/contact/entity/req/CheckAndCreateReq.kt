/*
 * Holds one request's parameters in mutable fields; all six are nullable without defaults, so
 * construction must pass each one.
 */
package com.quavano.model.contact.entity.req

import java.util.ArrayList

data class CheckAndCreateReq(
    /**渠道*/
    var channel: String?,
    /**检查环信*/
    var checkCache: Boolean?,
    /**群idList*/
    var groupIdList: ArrayList<String>?,
    /**私密圈id*/
    var privateGroupId: String?,
    /**接收者idList*/
    var receiverIdList: ArrayList<String>?,
    /**创建群*/
    var updateGroupChat:Boolean?
)
