/*
 * Immutable holder of title, icon URL, path and menu code strings.
 */
package com.quavano.model.workbench.dto

data class ApplicationVo(val title: String, val iconUrl: String, val path: String, val menuCode: String)
