/*
 * Carries nullable user identifiers, phone and name as one value.
 */
package com.quavano.model.circle.entity.resp

data class GetUserIdResp(val imUserId: String?, val phone: String?, val platformUserId: String?,val userName:String?)
