/*
 * Holds a nullable title, subtitle and detail URL as one value.
 */
package com.quavano.model.workbench.dto

data class WygTextVo(
    val title: String?,
    val subTitle: String?,
    val detailUrl:String?
)
