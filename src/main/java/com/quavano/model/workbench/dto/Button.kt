/*
 * Immutable data class holding a button's title, path, type and display settings.
 */
package com.quavano.model.workbench.dto

data class Button(
    val title: String,
    val path: String,
    val buttonType: String,
    val systemDefault: Boolean,
    val showType: String
)
