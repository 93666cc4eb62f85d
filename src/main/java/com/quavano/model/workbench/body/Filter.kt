/*
 * Pairs one parent ID with a child ID list that may be null.
 */
package com.quavano.model.workbench.body

data class Filter(
    var parentId:Long,  //父ID
    var children:List<Long>?   //子ID
)
