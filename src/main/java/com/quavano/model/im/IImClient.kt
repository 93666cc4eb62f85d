/*
 * Declares suspending IM calls that fetch a chat list and look up an IM user ID, each returning a
 * nullable result.
 */
package com.quavano.model.im

import com.quavano.model.im.req.ImChatListReq
import com.quavano.model.im.resp.ImChatListResp

interface IImClient {
    suspend fun getChatList(requestBody: ImChatListReq): ImChatListResp?
    suspend fun getImUserId(channel: String, satoken: String): String?
}
