/*
 * Wraps a required, non-null list of ImOssSaveFileResultModel results under the single field
 * resps.
 */
package com.quavano.model.im.resp

data class ImOssSaveFileResp(
    val resps: List<ImOssSaveFileResultModel>
)
