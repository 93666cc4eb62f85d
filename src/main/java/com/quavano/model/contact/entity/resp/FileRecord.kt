/*
 * Pairs an optional contact and message with a message count.
 */
package com.quavano.model.contact.entity.resp

data class FileRecord(
    val contactResp: ContactResp?,
    val messageCount: Int,
    val messageResp: MessageResp?
)
