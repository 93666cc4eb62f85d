/*
 * Nullable record pairing userId, visitorId and visitTime with a nested SocialUserResp.
 */
package com.quavano.model.circle.entity.resp

data class SocialUserRespList(
    val id: String?,
    val userId: String?,
    val visitTime: String?,
    val visitorId: String?,
    val socialUserResp: SocialUserResp?
)
