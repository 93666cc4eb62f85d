/*
 * Mutable request holder carrying an enterprise name, a flag, and paging values.
 */
package com.quavano.model.contact.entity.req

data class OutEnterpriseReq(
    var enterpriseName: String,
    var flag: Boolean,
    var page: Int,
    var size: Int
)
