/*
 * Pairs a nullable code and name with a select flag that defaults to false.
 */
package com.quavano.model.find.dto

/**
 * The select flag is a var, so it can change after construction.
 */
data class IndustryLabResp(
        val code: String?,
        val name: String?,
        var select: Boolean? = false
)
