/*
 * Data holder for atId, atName and ordered, all nullable and reassignable.
 */
package com.quavano.model.circle.entity.req

data class AtTrendReq (var atId: String?,
                       var atName: String?,
                       var ordered: Int?

)
