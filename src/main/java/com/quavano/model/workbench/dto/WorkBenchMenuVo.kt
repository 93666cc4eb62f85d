/*
 * Menu entry pairing a display title with its workbench id.
 */
package com.quavano.model.workbench.dto

data class WorkBenchMenuVo(
    val title:String,
    val workBenchId:Long
)
