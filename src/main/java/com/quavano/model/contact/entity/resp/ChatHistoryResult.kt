/*
 * Wraps a nullable list of chat history records with current, size and total counters.
 */
package com.quavano.model.contact.entity.resp

data class ChatHistoryResult(
    val current: Int,
    val records: List<com.quavano.model.contact.entity.resp.ChatHistoryRecord>?,
    val size: Int,
    val total: Int
)
