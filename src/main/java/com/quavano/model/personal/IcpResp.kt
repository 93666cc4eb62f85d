/*
 * Mutable data class holding one nullable ICP record number string.
 */
package com.quavano.model.personal

data class IcpResp(
        var icpRecordNumber: String?
)
