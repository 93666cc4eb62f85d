/*
 * Holds one title and text pair, where either may be null.
 */
package com.quavano.model.workbench.dto

data class TodoWorkBenchSubTitleVo(val title: String?, val text: String?)
