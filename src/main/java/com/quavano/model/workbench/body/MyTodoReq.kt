/*
 * Paging request holding a page number and page size, with no defaults.
 */
package com.quavano.model.workbench.body

data class MyTodoReq(
    var page: Int,  //页码
    var size: Int //每页条数
)
