/*
 * Pairs a nullable IndustryGroupResp with a nullable isJoin flag, and neither has a default.
 */
package com.quavano.model.find.dto

data class IndustryResp(
    val groupResp: IndustryGroupResp?,
    val isJoin: Boolean?
)
