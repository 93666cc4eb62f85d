/*
 * Data class that groups the text, images and files derived from a message; every field may be
 * null.
 */
package com.quavano.model.contact.entity.resp

data class MessageDerivedRespX(
    val derivedFile: AdditionalProperties?,
    val extractContent: String?,
    val extractImages: List<AdditionalProperties>?,
    val messageFile: AdditionalProperties?,
    val voiceText: String?
)
