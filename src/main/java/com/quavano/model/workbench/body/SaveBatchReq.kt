/*
 * BOSS config id must be passed even when null; row number defaults to null.
 */
package com.quavano.model.workbench.body

data class SaveBatchReq(
    var bossConfigId: Long?, //BOSS
    var sortNum: Int? = null //行号
)
