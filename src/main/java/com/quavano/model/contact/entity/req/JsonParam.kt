/*
 * Bundles optional identifiers that all default to null, so JsonParam() is valid and callers set
 * only the ones they need.
 */
package com.quavano.model.contact.entity.req

data class JsonParam(
    var trendId: String? = null ,
    var imUserId: String? = null ,
    var tenantId: String? = null ,
    var userId: String? = null,
    var subscriptionId: String? = null

)
