/*
 * Request data: page and size, IM user ids, an optional keyword and time range, and one group id.
 */
package com.quavano.model.im.req

import java.util.ArrayList

data class ImReportRecordReq(
    val page: Int,
    val size: Int,
    val imUserIdList: ArrayList<String>,
    val keywords: String?,
    val startTime: String?,
    val endTime: String?,
    val groupId: String,
)
