/*
 * Carries nullable user, group and tenant ids for one request.
 */
package com.quavano.model.contact.entity.req

data class AppUserReq(
    var bpUserId: String?, //BP用户id
    var imUserId: String?, //IM用户id
    var imGroupId: String?, //IM群组id
    var tenantId: String?,
)
