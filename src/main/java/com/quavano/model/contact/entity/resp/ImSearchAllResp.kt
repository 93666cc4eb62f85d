/*
 * Holds one search response split by category; any category's result may be null, so callers must
 * check each before use.
 */
package com.quavano.model.contact.entity.resp

data class ImSearchAllResp(
    val contactResult: ContactResult?,
    val groupResult: ImGroupResult?,
    val chatHistoryResult: ChatHistoryResult?,
    val systemNoticeResult: SystemNoticeResult?,
    val fileResult: FileResult?,
    val officialAccountResult: OfficialAccountResult?,
    val functionResult: FunctionResult?
)
