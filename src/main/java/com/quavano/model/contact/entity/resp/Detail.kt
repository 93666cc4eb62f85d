/*
 * Holds one response item as nullable strings and flags. No field has a default, so each must be
 * passed explicitly, even if it is null.
 */
package com.quavano.model.contact.entity.resp

data class Detail(
    val appOpenType: String?,
    val borderColor: String?,
    val buttonFillColor: String?,
    val canClick: Boolean?,
    val content: String?,
    val fileName: String?,
    val footerColor: String?,
    val footerTypeE: String?,
    val methodType: String?,
    val needButtonTipMsg: Boolean?,
    val pcOpenType: String?,
    val pcUrl: String?,
    val url: String?,
    val wordsColor: String?
)
