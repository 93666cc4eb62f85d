/*
 * Request body holding one non-null IM group id.
 */
package com.quavano.model.im.req

data class SendResumeReq(
    val imGroupId: String
)
