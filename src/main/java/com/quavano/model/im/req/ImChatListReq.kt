/*
 * Paging request: skipping 20 with limit 10 yields the third ten-item page; filter defaults to
 * ALL's name.
 */
package com.quavano.model.im.req

data class ImChatListReq(
    val channel: String = "ANDROID",
    val groupIDList: List<String>? = null,//群组编号 为空全部
    val imUserID: String,
    val chatSearchEnum: String? = ChatSearchEnum.ALL.name,//筛选条件
    val limit: Long,//每页条数
    val selectSum: Boolean = true,//是否统计
    val skipCount: Long//跳过条数
)
